/*
 * Runnable adapter that calls a Kotlin function block and checks the result, throwing if the block
 * returned null.
 */
package app.detail.pager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RunnableInvoker implements Runnable {
  public final Function0<Object> block;

  public RunnableInvoker(Function0<Object> block) {
    this.block = block;
  }

  @Override public final void run() {
    Object invoke = block.invoke();
    Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
  }
}
