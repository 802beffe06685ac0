/*
 * invoke makes a fresh instance bound to the same SectionActivity through a, then calls b directly
 * with Unit. The body therefore runs straight through inside the caller's coroutine, with no
 * suspension point here. b reads sectionId, sectionName and isRecordMode from the activity, and
 * isRecordMode picks both the HTTP method and the endpoint.
 */
package app.recordupdate;

import net.fensalix.fensalix.doctor.setting.record_update.SectionActivity;

import org.json.JSONObject;

import G1.i_2;
import app.util.AppUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import api.ApiMode;
import http.HttpMethod;

/**
 * Coroutine body that serializes the current section and sends it, storing the response status in
 * recordState.
 */
public final class SaveSectionAction extends i_2 implements Function2 {
   public final SectionActivity activity;

   public SaveSectionAction(SectionActivity activity, Continuation completion) {
      super(completion);
      this.activity = activity;
   }

   @Override
   public final Continuation a(Continuation completion, Object value) {
      SectionActivity current = this.activity;
      return (Continuation)(new SaveSectionAction(current, completion));
   }

   @Override
   public final Object b(Object result) {
      // A failure result passed in is rethrown before any work is done.
      ResultKt.throwOnFailure(result);
      SectionActivity current = this.activity;
      int sectionId = current.sectionId;
      String sectionName = current.sectionName;
      // sectionName must be set on the activity before this runs. Otherwise an
      // uninitialized-property exception naming it is thrown and nothing is sent.
      if (sectionName == null) {
         Intrinsics.throwUninitializedPropertyAccessException("sectionName");
         throw null;
      } else {
         boolean isNew = current.isRecordMode;
         JSONObject body = new JSONObject();

         String json;
         try {
            body.put("ID", sectionId);
            body.put("Name", sectionName);
            json = body.toString();
         } catch (Exception exception) {
            exception.printStackTrace();
            json = null;
         }

         ApiMode mode = ApiMode.Api;
         // New sections are posted, existing ones are edited
         current.recordState = (isNew
               ? AppUtils.sendRequestWithBody(HttpMethod.POST, "api/Sections", json, mode)
               : AppUtils.sendRequestWithBody(HttpMethod.PUT, "api/Sections/Edit", json, mode)).a;
         return Unit.INSTANCE;
      }
   }

   @Override
   public Object invoke(Object scope, Object completion) {
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      SaveSectionAction action = (SaveSectionAction)this.a((Continuation)completion, coroutineScope);
      Unit unit = Unit.INSTANCE;
      action.b(unit);
      return unit;
   }
}
