package au.com.ralleria.component.im.model;

/**
 * Options of one IM channel; each channel client accepts only its own subclass.
 */
public abstract class BaseIMChannelOption {
}
