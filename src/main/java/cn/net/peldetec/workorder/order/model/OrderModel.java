/*
 * Order request-parameter helper built on RequestParamsHelper, with the UserPrefKeys constants in
 * scope through its interface.
 */
package cn.net.peldetec.workorder.order.model;

import com.ruffian.android.library.common.base.RequestParamsHelper;
import com.ruffian.android.library.common.config.UserPrefKeys;

public class OrderModel extends RequestParamsHelper implements UserPrefKeys {

    private final String API_GETORDER = "";

    public OrderModel() {

    }

}
