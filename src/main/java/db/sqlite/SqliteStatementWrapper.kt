/*
 * Adapts an Android SQLiteStatement to the db.SqliteStatement interface by forwarding each execute
 * call to the delegate, which the base class also receives.
 */
package db.sqlite

import android.database.sqlite.SQLiteStatement
import db.SqliteStatement

class SqliteStatementWrapper(private val delegate: SQLiteStatement) : SqliteStatementBase(delegate), SqliteStatement {

    override fun execute() {
        delegate.execute()
    }

    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }

    override fun executeInsert(): Long {
        return delegate.executeInsert()
    }
}
