package com.valbetra.core.shared.model;

import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.Group;

/**
 * A definition of possible objects that CustomFieldSets can apply to
 */
public enum CustomFieldTarget
{
   CLIENT,
   GROUP;

   /**
    * @return the concrete class
    */
   public Class<?> getTargetClazz()
   {
      // The default branch returns null; only CLIENT and GROUP map to a class.
      switch (this)
      {
         case CLIENT:
            return Client.class;
         case GROUP:
            return Group.class;

         default:
            return null;
      }
   }
}
