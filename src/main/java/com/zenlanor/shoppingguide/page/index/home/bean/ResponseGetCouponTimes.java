/*
 * Holds one response: an int status, a cac_id string, a server_time long, page, size and total
 * counters, and a nested DataBean. The DataBean's total_saving list pairs a time with a
 * coupon_num, both longs. Fields are touched only through getters and setters, and none is set
 * here, so ints start at 0 and data and cac_id start at null.
 */
package com.zenlanor.shoppingguide.page.index.home.bean;

import java.util.List;

public class ResponseGetCouponTimes {
    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public String getCac_id() {
        return cac_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    /**
     * Declared after the methods that use them; field order in Java does not affect those methods.
     */
    private String cac_id;
    private long server_time;

    public void setStatus(int status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    public static class DataBean {

        /**
         * Null until setTotal_saving runs, so callers of getTotal_saving must handle null.
         */
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {
            private long time;
            private long coupon_num;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }
        }
    }


    /**
     * page, size and total are separate ints with no relation checked between them; for example,
     * total 0 with page 1 is accepted.
     */
    private int page;
    private int size;
    private int total;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
