/*
 * Each constant carries the string getDes returns, e.g. ToStore.getDes() is "to_store"; des is set
 * once by the constructor and has no setter.
 */
package com.jalretra.engine;

/**
 * The pages the view engine builds modules for. A view data item's unique name is one of these
 * des strings, and each creator registers under the des of its page.
 */
public enum ModuleNameEnu {
  Home("home"),
  Supermarket("supermarket"),
  ToStore("to_store"),
  ;

  ModuleNameEnu(String des) {
    this.des = des;
  }

  private String des;

  public String getDes() {
    return des;
  }
}
