/*
 * Builds a query string of key=value pairs joined by "&"; keys and values are added as given,
 * without encoding.
 */
package com.dalrerix.http;

public class QueryBuilder {
    String query;

    private void append(String key, String value) {
        // A null key or value drops the pair: put("a","1"), put("b",null), put("c",2) gives
        // "a=1&c=2". With nothing added, toString returns null.
        if (value == null) return;
        if (key == null) return;
        if (query == null) {
            query = key + "=" + value;
        } else {
            query = query + "&" + key + "=" + value;
        }
    }

    public void put(String key, int value) {
        append(key, String.valueOf(value));
    }

    public void put(String key, String value) {
        append(key, value);
    }

    @Override
    public String toString() {
        return query;
    }
}
