/*
 * Abstract callbacks stub holding the result holder given at construction, for its subclasses.
 */
package app.search.internal;

import app.common.api.internal.BaseImplementation;

public abstract class ResultCallbackStub<T> extends AppDataSearchCallbacksStub {
    public BaseImplementation.ResultHolder<T> resultHolder;

    public ResultCallbackStub(BaseImplementation.ResultHolder<T> resultHolder) {
        this.resultHolder = resultHolder;
    }
}
