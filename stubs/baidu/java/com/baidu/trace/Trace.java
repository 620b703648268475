// Stand-in for the Baidu trace SDK (com.baidu.trace, not served by any registry):
// the trace of one entity (the thing whose positions are gathered).
package com.baidu.trace;

public class Trace {
    private final String entityName;

    public Trace(String entityName) {
        this.entityName = entityName;
    }

    public String getEntityName() {
        return entityName;
    }
}
