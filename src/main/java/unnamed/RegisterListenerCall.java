/*
 * Task API call that registers a callback with a bound service. The callback wraps this call and
 * the task source, so the service's reply can complete that task.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class RegisterListenerCall extends TaskApiCall {
   /**
    * The client argument is not stored; `doExecute` receives the client it needs.
    */
   public RegisterListenerCall(ApiClient client) {
   }

   @Override
   public final void doExecute(Api.AnyClient client, TaskSource taskSource) throws RemoteException {
      ServiceClient serviceClient = (ServiceClient) client;
      RegistrationCallback callback = new RegistrationCallback(this, taskSource);
      ((RegistrationService) serviceClient.getService()).register(callback);
   }
}
