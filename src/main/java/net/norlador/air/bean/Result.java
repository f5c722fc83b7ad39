/*
 * A page of results, or the plain result of an account request. content holds the page's
 * items; token is the login token that POST account/auth returns.
 */
package net.norlador.air.bean;

import java.io.Serializable;

public class Result<T> implements Serializable {
    public T content;
    private int totalPages;
    private String token;

    public T getContent() {
        return content;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getToken() {
        return token;
    }
}
