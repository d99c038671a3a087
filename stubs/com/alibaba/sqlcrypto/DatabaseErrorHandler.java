// Stand-in for mPaaS's sqlcrypto (encrypted SQLite) DatabaseErrorHandler: the handler type an open helper may be given.
package com.alibaba.sqlcrypto;

public interface DatabaseErrorHandler {
}
