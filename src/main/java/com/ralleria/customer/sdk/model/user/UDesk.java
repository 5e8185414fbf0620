/*
 * Holds an app id, a domain, a key and a string-to-string map of fields.
 */
package com.ralleria.customer.sdk.model.user;

import java.io.Serializable;
import java.util.HashMap;

public class UDesk implements Serializable {
    public String appid;
    public String domain;
    public String appkey;
    public HashMap<String, String> fields;

   /**
    * This is an inner class, not a static one, so creating a Field needs an enclosing UDesk
    * instance; the fields map does not use it.
    */
   public class Field implements Serializable{
        public String key;
        public String value;
    }


}
