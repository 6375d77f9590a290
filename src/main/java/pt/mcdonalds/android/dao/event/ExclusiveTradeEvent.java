/*
 * Event holding either the loaded exclusive trade model or the error from loading it.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;

public class ExclusiveTradeEvent extends BaseEvent {

    public ExclusiveTradeModel trade;

    public ExclusiveTradeEvent(ExclusiveTradeModel trade) {
        this.trade = trade;
    }

    /**
     * Leaves trade null, so getExclusiveTrade() returns null here.
     */
    public ExclusiveTradeEvent(McDonaldsResponseError error) {
        super(error);
    }

    public ExclusiveTradeModel getExclusiveTrade() {
        return trade;
    }
}
