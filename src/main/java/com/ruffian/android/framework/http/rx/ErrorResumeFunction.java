package com.ruffian.android.framework.http.rx;

import com.ruffian.android.framework.http.exception.ExceptionConverter;

import e.a.t0.f_2;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ErrorResumeFunction<T> implements Function<Throwable, Observable<T>> {

    @Override
    public Observable<T> apply(@f_2 Throwable throwable) throws Exception {
        return Observable.error(ExceptionConverter.convert(throwable));
    }
}
