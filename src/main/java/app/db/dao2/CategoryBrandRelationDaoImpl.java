/*
 * Stores category–brand relation rows through the database object passed in, running every write
 * inside a transaction and timing it as a child "db" span of whatever Sentry span is active on the
 * calling thread. insert hands the whole list to one insert adapter, refresh runs the interface's
 * default refresh inside an outer transaction, and removeAll executes a pooled delete statement.
 * Each method keeps the same order: open span, begin transaction, do the work, mark success, end
 * transaction, then finish the span.
 */
package app.db.dao2;

import app.db.dao.StatementQueries;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorvotro.core.common.data.db.LorvotroDatabase_Impl;
import com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao;


import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.List;

public final class CategoryBrandRelationDaoImpl implements CategoryBrandRelationDao {
    /**
     * Shared by all three methods; every transaction they open and close goes through this object.
     */
    public final LorvotroDatabase_Impl __db;
    public final EntityInsertAdapter __insertAdapterOfCategoryBrandRelation;
    public final StatementQueries __preparedStmtOfRemoveAll;

    public CategoryBrandRelationDaoImpl(LorvotroDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfCategoryBrandRelation = new EntityInsertAdapter(roomDatabase, 9);
        this.__preparedStmtOfRemoveAll = new StatementQueries(roomDatabase, 17);
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao
    public void insert(List list) {
        String name = CategoryBrandRelationDao.class.getName();
        ISpan span = Sentry.getSpan();
        // With no active span, startChild stays null and every span call below is skipped, so the
        // writes run the same without tracing.
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        // Room's check, run before the blocking write; refresh below does not make this call.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapterOfCategoryBrandRelation.insert(list);
            // Reached only if the whole list was inserted; if insert throws, endTransaction in the
            // finally block runs without this mark and rolls the batch back, so a list is stored
            // all or nothing.
            this.__db.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            // Rethrown after tagging the span, so callers still see the original exception.
            throw e;
        } finally {
            this.__db.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao
    public void refresh(List list) {
        String name = CategoryBrandRelationDao.class.getName();
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        this.__db.beginTransaction();
        try {
            // Whatever the interface default does runs inside this transaction, so its steps
            // commit or roll back together.
            CategoryBrandRelationDao.super.refresh(list);
            this.__db.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            this.__db.endTransaction();
            if (startChild != null) {
                startChild.finish();
            }
        }
    }

    @Override // com.lorvotro.core.common.data.db.dao.CategoryBrandRelationDao
    public void removeAll() {
        String name = CategoryBrandRelationDao.class.getName();
        ISpan span = Sentry.getSpan();
        ISpan startChild = span != null ? span.startChild("db", name) : null;
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the innermost finally below, so it goes
        // back to its pool even when endTransaction itself throws.
        SupportSQLiteStatement acquire = this.__preparedStmtOfRemoveAll.acquire();
        this.__db.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            if (startChild != null) {
                startChild.setStatus(SpanStatus.OK);
            }
        } catch (Exception e) {
            if (startChild != null) {
                startChild.setStatus(SpanStatus.INTERNAL_ERROR);
                startChild.setThrowable(e);
            }
            throw e;
        } finally {
            try {
                this.__db.endTransaction();
            } finally {
                this.__preparedStmtOfRemoveAll.release(acquire);
            }
            if (startChild != null) {
                startChild.finish();
            }
        }
    }
}
