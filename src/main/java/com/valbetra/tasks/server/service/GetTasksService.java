/*
 * Guice singleton that loads a task inside a transaction and returns a detached copy with its
 * assigned user's key filled in.
 */
package com.valbetra.tasks.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.Transactional;
import com.valbetra.tasks.shared.model.Task;

import javax.jdo.PersistenceManager;

/**
 * Reads the stored tasks.
 */
@Singleton
public class GetTasksService {

    private final TransactionContextManager transactionContextManager;

    @Inject
    public GetTasksService(TransactionContextManager transactionContextManager) {
        this.transactionContextManager = transactionContextManager;
    }

    /**
     * @return a detached copy of the task, carrying the key of its assigned user
     */
    @Transactional
    public Task getTask(String taskKey) {
        PersistenceManager pm = transactionContextManager.getTransaction().getPersistenceManager();
        // getObjectById throws when no task has the key, so this method never returns null.
        Task task = pm.detachCopy(pm.getObjectById(Task.class, taskKey));
        // Relies on the detached copy having an assigned user; with none, this dereference throws
        // NullPointerException.
        task.setAssignedUserKey(task.getAssignedUser().getEncodedKey());
        return task;
    }
}
