/*
 * Runnable that reloads the goods detail by calling initData on the fragment it was given.
 */
package com.ralleria.toshop.shops.goods;

class InitDataRunnable implements Runnable{
    final ToShopGoodsDetailFragment fragment ;
    InitDataRunnable(ToShopGoodsDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.initData();
    }
}
