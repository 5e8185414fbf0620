package com.ralleria.customer.web;

import java.util.Comparator;
import java.util.HashMap;

class UploadWechatWebActivity$1 implements Comparator<HashMap<String, String>> {
    final UploadWechatWebActivity activity;

    UploadWechatWebActivity$1(UploadWechatWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(HashMap<String, String> map, HashMap<String, String> map2) {
        return map.get("simpleName").compareTo(map2.get("simpleName"));
    }
}
