/*
 * Replaces any upstream error with the one ExceptionConverter produces. The stream still ends in
 * an error, but downstream sees only the converted exception.
 */
package com.ruffian.android.framework.http.rx;

import com.ruffian.android.framework.http.exception.ExceptionConverter;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(ExceptionConverter.convert(throwable));
    }
}
