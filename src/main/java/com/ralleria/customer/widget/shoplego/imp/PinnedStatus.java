package com.ralleria.customer.widget.shoplego.imp;

// Marks the view inside the header that shows the pinned state
public interface PinnedStatus {

}
