package com.ralleria.android.component.share.ui;

/**
 * View ids of the share menu dialog and its items. Each value must match the id the resource table
 * gives the same name (src/main/res/values/public.xml pins them).
 */
public final class R$id {
   public static final int dialog_menu_group1 = 0x7f0a0d00;
   public static final int dialog_menu_group2 = 0x7f0a0d01;
   public static final int dialog_web_menu_cancel = 0x7f0a0d02;
   public static final int dialog_web_menu_group1 = 0x7f0a0d03;
   public static final int dialog_web_menu_group2 = 0x7f0a0d04;
   public static final int dialog_web_menu_title = 0x7f0a0d05;
   public static final int gap1 = 0x7f0a0d06;
   public static final int menu_icon = 0x7f0a0d07;
   public static final int menu_name = 0x7f0a0d08;

   private R$id() {
   }
}
