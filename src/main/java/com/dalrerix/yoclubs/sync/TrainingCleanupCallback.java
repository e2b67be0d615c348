/*
 * Wraps a list callback for training results. Errors and empty lists pass straight to the
 * delegate; otherwise the owning TrainingFeed turns the list into a ChangeSet that is stored
 * before the delegate is told. A list of at least minCount items replaces the account's stored
 * trainings, a shorter one is merged, and syncAccountFields runs after the delegate returns.
 */
package com.dalrerix.yoclubs.sync;

import com.dalrerix.http.HttpError;
import com.dalrerix.http.ListResponseCallback;
import com.dalrerix.yoclubs.data.AccountTrainingDao;
import com.dalrerix.yoclubs.data.AccountTrainingDao.Properties;

import java.util.List;

class TrainingCleanupCallback implements ListResponseCallback {
    final TrainingFeed owner;
    final ListResponseCallback delegate;
    final int minCount;

    TrainingCleanupCallback(TrainingFeed owner, ListResponseCallback delegate, int minCount) {
        this.owner = owner;
        this.delegate = delegate;
        this.minCount = minCount;
    }

    @Override
    public void onListResult(HttpError error, List list, Object obj) {
        if(error != null) {
            delegate.onListResult(error, list, obj);
            return;
        }
        ChangeSet changeSet = null;
        if(list != null && list.size() > 0) {
            changeSet = owner.toItemMap(list);
        }
        // A null ChangeSet, whether from a null or empty list or from toItemMap, skips storage
        // entirely.
        if(changeSet == null) {
            delegate.onListResult(null, list, obj);
            return;
        } else if(list.size() >= minCount) {
            // a full page replaces the stored trainings of this account
            AccountTrainingDao dao = owner.app.getDataStore().getAccountTrainingDao();
            de.greenrobot.dao.query.QueryBuilder query = dao.queryBuilder();
            // The empty array fills the varargs of greenDAO's where, so the only condition is the
            // account's user id.
            query.where(Properties.UserId.eq(owner.accountId), new de.greenrobot.dao.query.WhereCondition[0]);
            List staleRecords = query.list();
            if(staleRecords.size() > 0) {
                dao.deleteInTx(staleRecords);
            }
            owner.saveAll(changeSet);
        } else {
            // With minCount 20, for example, a list of 20 replaces everything, while a list of 7
            // goes to mergeTrainings and keeps the other stored rows.
            owner.mergeTrainings(changeSet);
        }
        delegate.onListResult(null, list, obj);
        owner.syncAccountFields();
    }
}
