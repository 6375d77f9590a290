package localization.loader;

import localization.model.ResultDispatcher;

/**
 * Wraps a {@link ResultDispatcher}.
 * @param <TResult> Result type
 */
public class ResultHolder<TResult> {

    /**
     * Each holder owns its own dispatcher, created eagerly and never replaced.
     */
    public final ResultDispatcher<TResult> dispatcher = new ResultDispatcher<>();

}
