/*
 * Holds a share image and a list of share targets. Each ShareScheme acts as a share menu item:
 * title becomes the name, icon becomes the image url, and clicking closes the dialog and opens
 * scheme_url through DeepLinkRouter.
 */
package com.ralleria.toshop.model;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import au.com.ralleria.components.share.ui.ShareMenuItem;

import com.ralleria.customer.utils.DeepLinkRouter;

import java.util.List;

public class ToShopShareBean implements BaseEntry {

  public String image_url;
  public List<ShareScheme> scheme_url_list;

  public static class ShareScheme implements BaseEntry, ShareMenuItem {

    public String title;
    public String icon;
    public String scheme_url;

    @Override
    public String getDrawableUrl() {
      return icon;
    }

    @Override
    public String getName() {
      return title;
    }

    /**
     * Picks the context in this order: the owning activity, then the base context of a
     * ContextWrapper dialog context, then the dialog's own context. The context is read before
     * dismiss is called.
     */
    @Override
    public void onClick(Dialog dialog) {
      Context context = dialog.getContext();
      if (dialog.getOwnerActivity() != null) {
        context = dialog.getOwnerActivity();
      } else if (dialog.getContext() instanceof ContextWrapper) {
        Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
        if (baseContext != null) context = baseContext;
      }
      dialog.dismiss();
      DeepLinkRouter.openUrl(context, scheme_url);
    }

    /**
     * No local drawable resource; the icon is loaded from getDrawableUrl().
     */
    @Override
    public int getDrawableRes() {
      return 0;
    }
  }
}
