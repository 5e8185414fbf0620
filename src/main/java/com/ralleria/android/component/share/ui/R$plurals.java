/*
 * Holds one fixed int identifier for a plurals entry; never instantiated.
 */
package com.ralleria.android.component.share.ui;

public final class R$plurals {
   public static final int mtrl_badge_content_description = 2131755008;

   private R$plurals() {
   }
}
