/*
 * Holds one style id as a compile-time constant, so code compiled against it carries the number
 * inlined rather than reading this field.
 */
package com.ralleria.android.component.share.ui;

/**
 * Styles the share menu dialog reads. The value must match the id the resource table gives the same
 * name (public.xml pins it).
 */
public final class R$style {
   public static final int BottomSheetDialog = 0x7f130145;

   private R$style() {
   }
}
