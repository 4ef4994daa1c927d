/*
 * A coroutine body that, when invoked, runs querySkuDetails of a new SkuDetailsCoroutine for the
 * held manager and skus. It returns whatever that suspend call returns, including the suspension
 * marker.
 */
package app.billing;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body BillingConnectionListener launches: queries the subscription sku details.
 */
public final class SkuDetailsQueryTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final BillingManager billingManager;

    public final List<String> skus;

    /**
     * The continuation given here is not kept; invoke uses the one it is passed.
     */
    public SkuDetailsQueryTask(BillingManager billingManager, List<String> skus, Continuation<? super Unit> continuation) {
        this.billingManager = billingManager;
        this.skus = skus;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new SkuDetailsCoroutine(this.billingManager, this.skus).querySkuDetails(continuation);
    }
}
