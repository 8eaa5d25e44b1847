/*
 * Paging data plus a list of loan product entries. total and page_num are kept as text but read
 * back as ints through parsing getters with fallbacks, and each has a String and an int setter.
 * The nested LoanProductListBean swaps null strings for "" in its getters, so list rows can be
 * shown without null checks.
 */
package com.renteren.trafmarket.android.bean;

import java.util.List;

public class ProductListBean {
    /**
     * Stored as text although getTotal returns an int; both setTotal overloads write here.
     */
    private String total;
    /**
     * pages is a plain int, while page_num beside it is text that is parsed on read.
     */
    private int pages;
    private String page_num;
    private int page_size;
    private int current_page_size;
    private int first_page;
    private int pre_page;
    private int next_page;
    private int last_page;
    /**
     * Both has_ flags are ints defaulting to 0; nothing here limits them to particular values.
     */
    private int has_pre_page;
    private int has_next_page;
    private List<String> labels;

    /**
     * Parses on every call and swallows any failure: "12" gives 12, while null, " 12", "12a" or
     * "2147483648" all give 0.
     */
    public int getTotal() {
        int totals = 0;
        try {
            totals = Integer.parseInt(total);
        } catch (Exception e) {

        }
        return totals;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Falls back to 1 rather than 0 when page_num is null or not a whole number, so a missing
     * value reads as 1.
     */
    public int getPage_num() {
        int pageNumber = 1;
        try {
            pageNumber = Integer.parseInt(page_num);
        } catch (Exception e) {

        }
        return pageNumber;
    }

    public void setPage_num(String page_num) {
        this.page_num = page_num;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public int getCurrent_page_size() {
        return current_page_size;
    }

    public void setCurrent_page_size(int current_page_size) {
        this.current_page_size = current_page_size;
    }

    public int getFirst_page() {
        return first_page;
    }

    public void setFirst_page(int first_page) {
        this.first_page = first_page;
    }

    public int getPre_page() {
        return pre_page;
    }

    public void setPre_page(int pre_page) {
        this.pre_page = pre_page;
    }

    public int getNext_page() {
        return next_page;
    }

    public void setNext_page(int next_page) {
        this.next_page = next_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public int getHas_pre_page() {
        return has_pre_page;
    }

    public void setHas_pre_page(int has_pre_page) {
        this.has_pre_page = has_pre_page;
    }

    public int getHas_next_page() {
        return has_next_page;
    }

    public void setHas_next_page(int has_next_page) {
        this.has_next_page = has_next_page;
    }

    /**
     * Returns the stored list itself, or null if never set.
     */
    public List<String> getLabels() {
        return labels;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    /**
     * Declared after the accessors; it stays null until set, and getLoan_product_list returns it
     * unchanged.
     */
    private List<LoanProductListBean> loan_product_list;

    public List<LoanProductListBean> getLoan_product_list() {
        return loan_product_list;
    }

    public void setLoan_product_list(List<LoanProductListBean> loan_product_list) {
        this.loan_product_list = loan_product_list;
    }

    /**
     * Stores the int as decimal text, e.g. 25 becomes "25" and -3 becomes "-3", so getTotal
     * returns the same number.
     */
    public void setTotal(int total) {
        this.total = "" + total;
    }

    /**
     * Same conversion as setTotal(int): 4 becomes "4", which getPage_num parses back to 4.
     */
    public void setPage_num(int page_num) {
        this.page_num = "" + page_num;
    }

    /**
     * Unlike the outer class, every String getter here returns "" when the field is null, so
     * setX(null) followed by getX() gives "". The int getters return 0 when unset, and
     * getFooter_items can still return null.
     */
    public static class LoanProductListBean {
        private String note;
        private String useRange;
        private String useRangeLabel;
        private String lpid;
        private String alid;
        private String product_logo;
        private String product_name;
        private String max_limit;
        private String min_limit;
        private String amount_unit;
        private String jump_url;
        private String loan_status_lable;
        private String apply_record_desc;
        /**
         * join_type and mark default to 0 when never set.
         */
        private int join_type;
        private int mark;
        private List<String> footer_items;
        private String showInBrowser;
        public String getShowInBrowser() {
            // Returns the text as stored, or "" for null; nothing converts it to a boolean.
            return this.showInBrowser==null?"":this.showInBrowser;
        }

        public void setShowInBrowser(String showInBrowser) {
            this.showInBrowser = showInBrowser;
        }
        public String getNote() {
            return this.note==null?"":this.note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public String getUseRange() {
            return this.useRange==null?"":this.useRange;
        }

        public void setUseRange(String useRange) {
            this.useRange = useRange;
        }

        public String getUseRangeLabel() {
            return this.useRangeLabel==null?"":this.useRangeLabel;
        }

        public void setUseRangeLabel(String useRangeLabel) {
            this.useRangeLabel = useRangeLabel;
        }

        public String getLpid() {
            return lpid==null?"":lpid;
        }

        public void setLpid(String lpid) {
            this.lpid = lpid;
        }

        public String getAlid() {
            return alid==null?"":alid;
        }

        public void setAlid(String alid) {
            this.alid = alid;
        }

        public String getProduct_name() {
            return product_name==null?"":product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_logo() {
            return product_logo==null?"":product_logo;
        }

        public void setProduct_logo(String product_logo) {
            this.product_logo = product_logo;
        }

        /**
         * Limits are strings; neither getter parses them or checks that min_limit is below
         * max_limit.
         */
        public String getMin_limit() {
            return min_limit==null?"":min_limit;
        }

        public void setMin_limit(String min_limit) {
            this.min_limit = min_limit;
        }

        public String getMax_limit() {
            return max_limit==null?"":max_limit;
        }

        public void setMax_limit(String max_limit) {
            this.max_limit = max_limit;
        }

        public String getAmount_unit() {
            return amount_unit==null?"":amount_unit;
        }

        public void setAmount_unit(String amount_unit) {
            this.amount_unit = amount_unit;
        }

        public int getJoin_type() {
            return join_type;
        }

        public void setJoin_type(int join_type) {
            this.join_type = join_type;
        }

        public String getJump_url() {
            return jump_url==null?"":jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }

        public String getLoan_status_lable() {
            return loan_status_lable==null?"":loan_status_lable;
        }

        public void setLoan_status_lable(String loan_status_lable) {
            this.loan_status_lable = loan_status_lable;
        }

        public String getApply_record_desc() {
            return apply_record_desc==null?"":apply_record_desc;
        }

        public void setApply_record_desc(String apply_record_desc) {
            this.apply_record_desc = apply_record_desc;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }

        /**
         * Returns the list reference itself, so changes made by the caller affect this bean.
         */
        public List<String> getFooter_items() {
            return footer_items;
        }

        public void setFooter_items(List<String> footer_items) {
            this.footer_items = footer_items;
        }
    }

}
