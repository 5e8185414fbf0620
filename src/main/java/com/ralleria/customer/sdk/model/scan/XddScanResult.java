/*
 * Holds one scan record with a creation time, a numeric id, a pwd string and a status, and tells
 * whether that status reads as paid.
 */
package com.ralleria.customer.sdk.model.scan;

import java.io.Serializable;

public class XddScanResult implements Serializable {
    public String create_time;
    public int id;
    public String pwd;
    public String status;

    public String getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getPwd() {
        return pwd;
    }

    public String getStatus() {
        return status;
    }

    /**
     * paid表示已经支付
     */
    public boolean isPaid() {
        // A record with no status counts as unpaid instead of throwing; otherwise the match is
        // exact and case-sensitive, so "PAID" or " paid" returns false.
        if (status == null) {
            return false;
        }
        return status.equals("paid");
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String toString() {
        return "XddScanResult{create_time='" + create_time + '\'' + ", id=" + id + ", pwd='" + pwd + '\'' + ", status='" + status + '\'' + '}';
    }
}
