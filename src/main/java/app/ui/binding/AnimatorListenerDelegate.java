package app.ui.binding;

/**
 * Passes every callback on unchanged. With a null delegate, all callbacks are dropped.
 */
public final class AnimatorListenerDelegate implements c.f.a.a_2.a_3 {

  public final c.f.a.a_2.a_3 delegate;

  public AnimatorListenerDelegate(final c.f.a.a_2.a_3 delegate) {
    this.delegate = delegate;
  }

  @Override
  public void a(final c.f.a.a_2 animation) {
    if (delegate != null) {
      delegate.a(animation);
    }
  }

  @Override
  public void b(final c.f.a.a_2 animation) {
    if (delegate != null) {
      delegate.b(animation);
    }
  }

  @Override
  public void c(final c.f.a.a_2 animation) {
    if (delegate != null) {
      delegate.c(animation);
    }
  }
}
