package com.valbetra.core.server.persistence.model;

/**
 * Kinds of actions; the read replica entries route background jobs and API calls away from the
 * master database.
 */
public enum ActionType {

    MASTER,

    /*
        Jasper report action.
    */
    JASPER_REPORT,

    PROFIT_LOSS_REPORT,

    TRIAL_BALANCE_REPORT,

    BALANCE_SHEET_REPORT,

    PRODUCT_LEDGER_REPORT,

    RISK_BY_RISK_LEVEL_REPORT,

    RISK_BY_AVERAGE_AGE_REPORT,

    CASH_FLOW_REPORT,

    PORTFOLIO_REPORT,

    INDICATORS,

    EXCEL_EXPORT,

    /**
     * Generic action type for all background jobs running against the read replica
     */
    READ_REPLICA_SERVICE_EXECUTOR,

    /**
     * Action type for API calls that need to be directed to the read replica
     */
    READ_REPLICA_API_SERVICE_EXECUTOR,

    /**
     * Action type for executing database backups
     */
    DATABASE_BACKUP,

    NOTIFICATION_MESSAGE_QUEUE_STATISTICS,

}
