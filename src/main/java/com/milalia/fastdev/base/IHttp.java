/*
 * Declares download and upload, plus request, which returns an instance of clazz.
 */
package com.milalia.fastdev.base;

public interface IHttp {

    public void download();
    public void upload();

    public <T> T request( Class<T> clazz);
}
