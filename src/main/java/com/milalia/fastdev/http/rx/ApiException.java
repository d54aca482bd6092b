/*
 * Unchecked exception pairing a message with a nullable Integer code; Lombok generates the code's
 * accessors, equals and hashCode.
 */
package com.milalia.fastdev.http.rx;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class ApiException extends RuntimeException {

    private Integer code;

    public ApiException(String message, Integer code) {
        super(message);
        this.code = code;
    }

}
