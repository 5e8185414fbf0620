/*
 * Holds one common user property as a language, key and value triple, all set once by the
 * constructor.
 */
package au.com.ralleria.component.track.model.appcommon;

/**
 * 用户公共属性：语言、属性名与属性值
 */
public class CommonPropertyBean {

  public String lang;
  public String key;
  public String value;

  public CommonPropertyBean(String lang, String key, String value) {
    this.lang = lang;
    this.key = key;
    this.value = value;
  }
}
