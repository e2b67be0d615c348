/*
 * Deferred task that calls the given handler's login when executed.
 */
package com.umeng.socialize.action;

class QqLoginTask implements Task {
    final QqSsoHandler handler;

    QqLoginTask(QqSsoHandler qqSsoHandler) {
        this.handler = qqSsoHandler;
    }

    @Override
    public void execute() {
        this.handler.login();
    }
}
