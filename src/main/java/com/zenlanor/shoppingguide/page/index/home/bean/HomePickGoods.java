/*
 * Pairs a saving amount (a long) with a list of goods beans. Until the setters run, getSaving
 * returns 0 and getList returns null.
 */
package com.zenlanor.shoppingguide.page.index.home.bean;

import com.zenlanor.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

}
