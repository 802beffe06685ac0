/*
 * Sends the activity's feeData as a new visit fee. b builds a JSON body from feeData plus the
 * provider and section ids held in Global, posts it to api/VisitFees and stores field a of the
 * result in the activity's visitState. invoke creates a fresh instance through a and runs b at
 * once with Unit, so the request runs within the calling coroutine.
 */
package app.recordupdate;

import net.fensalix.fensalix.doctor.setting.record_update.VisitFeeActivity;
import net.fensalix.fensalix.general.Global;

import org.json.JSONObject;

import G1.i_2;
import app.util.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import model.VisitFeeItem;
import api.ApiMode;
import http.HttpMethod;

public final class SaveVisitFeeAction extends i_2 implements Function2 {
   public final VisitFeeActivity activity;

   public SaveVisitFeeAction(VisitFeeActivity activity, Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Continuation a(Continuation completion, Object value) {
      VisitFeeActivity current = this.activity;
      return (Continuation)(new SaveVisitFeeAction(current, completion));
   }

   @Override
   public final Object b(Object result) {
      ResultKt.throwOnFailure(result);
      VisitFeeActivity current = this.activity;
      VisitFeeItem feeData = current.feeData;
      // feeData must be non-null; a null value throws with the name visitFeeSpModel.
      Intrinsics.checkNotNullParameter(feeData, "visitFeeSpModel");
      JSONObject body = new JSONObject();

      String json;
      try {
         body.put("Title", feeData.title);
         body.put("Fee", feeData.fee);
         body.put("ServiceProviderID", Global.selectedProviderId);
         body.put("SectionID", Global.selectedSectionId);
         // An empty description is left out of the body rather than sent as an empty string.
         // VisitFeeClickListener stores a trimmed value, so input of only spaces is left out too.
         if (feeData.description.length() > 0) {
            body.put("Description", feeData.description);
         }

         json = body.toString();
      } catch (Exception exception) {
         exception.printStackTrace();
         json = null;
      }

      current.visitState = AppUtils.sendRequestWithBody(HttpMethod.POST, "api/VisitFees", json, ApiMode.Api).a;
      return Unit.INSTANCE;
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      SaveVisitFeeAction action = (SaveVisitFeeAction)this.a((Continuation)completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      action.b(unit);
      return unit;
   }
}
