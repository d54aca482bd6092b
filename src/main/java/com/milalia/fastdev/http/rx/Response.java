package com.milalia.fastdev.http.rx;

import lombok.Data;

/**
 * 后端统一返回体: code 200 成功, 503 token失效
 */
@Data
public class Response<T> {

    private Integer code;
    private String message;
    private T data;
}
