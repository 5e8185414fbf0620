/*
 * Runnable that, when run, asks the fragment it wraps to request its auto header.
 */
package com.ralleria.customer.ui.food;

class FoodsFragmentRunner implements Runnable{
    final FoodsFragmentV2 fragment;
    FoodsFragmentRunner(FoodsFragmentV2 fragment){
        this.fragment=fragment;
    }
    @Override
    public void run() {
        fragment.requestAutoHeader();
    }
}
