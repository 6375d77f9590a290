package fragment;

import services.base.client.common.maps.model.DelegateModel;

/**
 * Declares no methods; it only ties a callback to its delegate model type.
 */
public interface DelegateCallback<T extends DelegateModel> {
}
