/*
 * Declares one no-argument execute() operation for a unit of work.
 */
package com.umeng.socialize.action;

public interface Task
{

    public abstract void execute();
}
