/*
 * Stack built on LinkedList: push adds at the head and pop removes it, throwing when empty; only
 * push, pop and isEmpty synchronize.
 */
package com.net.feimiaoquan.redirect.resolverB.getset;

import java.util.LinkedList;

public class TSLinkedList<T> extends LinkedList<T> {

    public synchronized boolean isEmpty() {
        return super.isEmpty();
    }
    public synchronized void push(T obj) {
        super.push(obj);
    }
    public synchronized T pop() {
        T obj = super.get(0);
        super.remove(0);
        return obj;
    }

}
