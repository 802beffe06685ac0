/*
 * Implements a two-argument function whose behaviour is fixed by kind. Kind 0 searches a character
 * sequence for the earliest of a list of string delimiters at or after a start index, and returns
 * an (index, length) pair or null. Every other kind takes a list item and its position, stores the
 * position on the list activity held in pool, sets Global.selectedItem.code to -1 and shows a
 * QuestionDialog. pool must match the branch, a List of String for kind 0 and the matching
 * activity otherwise, or the casts throw. DelimitedRangesSequence keeps an instance as its
 * nextMatch.
 */
package text;

import Q1.a_2;
import Q1.c_2;
import admissions.listeners.QuestionDialog;
import functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import models.ExpertiseItem;
import model.PermitItem;
import models.SecretaryItem;
import model.VisitFeeItem;
import app.settings.PublicItemModel;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import net.fensalix.fensalix.doctor.setting.lists.ExpertisesListActivity;
import net.fensalix.fensalix.doctor.setting.lists.PermitListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SecretaryListActivity;
import net.fensalix.fensalix.doctor.setting.lists.SectionListActivity;
import net.fensalix.fensalix.doctor.setting.lists.ServiceProviderListActivity;
import net.fensalix.fensalix.doctor.setting.lists.VisitFeeListActivity;
import net.fensalix.fensalix.general.Global;

/**
 * Both fields are final and set only by the constructor, so one instance always runs the same
 * branch and can be invoked repeatedly with different arguments.
 */
public final class ActionHandler implements Function2 {
    /**
     * Selects the branch of invoke: 0 through 5 pick their own case, and any other value falls to
     * the visit-fee branch.
     */
    public final int kind;
    /**
     * Branch context: the delimiter list for kind 0, otherwise the list activity whose field and
     * dialog the branch uses.
     */
    public final Object pool;

    public ActionHandler(int arg, Object obj) {
        this.kind = arg;
        this.pool = obj;
    }

    @Override
    public final Object invoke(Object num, Object value) {
        int arg = this.kind;
        Object objectCachedField = this.pool;
        switch (arg) {
            case 0: {
                // Finds the first of the delimiters at or after startIndex; yields (index, length) or null
                CharSequence sequence = (CharSequence) num;
                int startIndex = (Integer) value;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // The list is walked again at every position in the multi-delimiter scan, so its
                // order decides which delimiter wins when several match at the same index.
                Collection delimiters = (Collection) (List) objectCachedField;
                int size = delimiters.size();
                Pair range = null;
                Pair match;
                found:
                {
                    // A single delimiter is searched with indexOfDefault, with startIndex passed
                    // unchanged; two or more delimiters, or none, go through the
                    // position-by-position scan below.
                    if (size == 1) {
                        Iterable iterable = (Iterable) delimiters;
                        Object single;
                        if (iterable instanceof List) {
                            List list = (List) iterable;
                            int listSize = list.size();
                            if (listSize == 0) {
                                throw new NoSuchElementException("List is empty.");
                            }
                            if (listSize != 1) {
                                throw new IllegalArgumentException("List has more than one element.");
                            }
                            single = list.get(0);
                        } else {
                            Iterator iterator = iterable.iterator();
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection is empty.");
                            }
                            single = iterator.next();
                            if (iterator.hasNext()) {
                                throw new IllegalArgumentException("Collection has more than one element.");
                            }
                        }
                        String delimiter = (String) single;
                        int index = StringSearchKt.indexOfDefault(sequence, delimiter, startIndex, 4);
                        // A negative index means no occurrence, so match and the returned range
                        // stay null.
                        if (index >= 0) {
                            Integer boxedIndex = index;
                            match = new Pair(boxedIndex, delimiter);
                        } else {
                            match = null;
                        }
                    } else {
                        Object emptyRange = c_2.d;
                        // A negative start is clamped to 0 so the scan begins at the first
                        // character.
                        if (startIndex < 0) {
                            startIndex = 0;
                        }
                        int length = sequence.length();
                        a_2 indices = new c_2(startIndex, length, 1);
                        boolean isString = sequence instanceof String;
                        // The scan ends at the b field of indices, read once before the loop; when
                        // startIndex is already past it, the result is null without any
                        // comparison.
                        int last = indices.b;
                        // Strings are compared with String.regionMatches through StringsKt, other
                        // CharSequence types through regionMatchesImpl; both are passed ignoreCase
                        // false, so matching is case-sensitive.
                        if (isString) {
                            if (startIndex <= last) {
                                while (true) {
                                    // At each position the delimiters are tried in collection
                                    // order, and the first whose whole text matches there wins,
                                    // not the longest. Example: delimiters [ab, a] on xab from 0:
                                    // position 0 fails, at 1 ab matches first, giving match (1,
                                    // ab) and range (1, 2); with [a, ab] the range is (1, 1). An
                                    // empty delimiter list never matches, so the result is null.
                                    Iterator iterator = ((Iterable) delimiters).iterator();
                                    Object candidate;
                                    String delimiter;
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                        delimiter = (String) candidate;
                                    } while (!StringsKt.regionMatches(delimiter, (String) sequence, startIndex, delimiter.length(), false));
                                    String matched = (String) candidate;
                                    if (matched != null) {
                                        Integer boxedIndex = startIndex;
                                        match = new Pair(boxedIndex, matched);
                                        // break found skips the match = null assignments after the
                                        // loops and carries the pair to the conversion below.
                                        break found;
                                    }
                                    // Checked before the increment so the last position is still
                                    // tried and the loop ends right after it.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (startIndex <= last) {
                            // Same scan as the String path, but the comparison goes through
                            // regionMatchesImpl.
                            while (true) {
                                Iterator iterator = ((Iterable) delimiters).iterator();
                                Object candidate;
                                String delimiter;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                    delimiter = (String) candidate;
                                } while (!StringSearchKt.regionMatchesImpl(delimiter, sequence, startIndex, delimiter.length(), false));
                                String matched = (String) candidate;
                                if (matched != null) {
                                    Integer boxedIndex = startIndex;
                                    match = new Pair(boxedIndex, matched);
                                    break found;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex++;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched delimiter is replaced by its length, so callers get (start index,
                // length) rather than the delimiter text.
                if (match != null) {
                    Integer matchLength = ((String) match.getSecond()).length();
                    Object matchIndex = match.getFirst();
                    range = new Pair(matchIndex, matchLength);
                }
                return range;
            }
            case 1: {
                ExpertiseItem item = (ExpertiseItem) num;
                int position = (Integer) value;
                int mode = ExpertisesListActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(item, "item");
                ExpertisesListActivity activity = (ExpertisesListActivity) objectCachedField;
                // Each click branch records position on its activity, sets
                // Global.selectedItem.code to -1, and only then shows a QuestionDialog. The
                // branches differ only in the item type, the field written, the message and the
                // third dialog argument.
                activity.pageNumber = position;
                Global.selectedItem.code = -1;
                String str = activity.getString(2131755241);
                // Only this branch reads the item: its group, expertise and sub-expertise names
                // end the message.
                String title = item.subExpertiseName;
                // The message is the resource text, a blank line, then group, expertise and
                // sub-expertise joined by the ، separator: "<text>\n\n<group>، <expertise>، <sub-expertise>".
                String messageFormate = String.format("%s\n\n%s، %s، %s", Arrays.copyOf(new Object[]{str, item.groupName, item.expertiseName, title}, 4));
                // The activity's editAction is passed as the dialog's third argument.
                new QuestionDialog(activity, messageFormate, activity.editAction).show();
                return Unit.INSTANCE;
            }
            case 2: {
                PermitItem permitItem = (PermitItem) num;
                int position = (Integer) value;
                int mode = PermitListActivity.defaultMode;
                // The item is only null-checked; the message is the resource string alone.
                Intrinsics.checkNotNullParameter(permitItem, "<unused var>");
                PermitListActivity activity = (PermitListActivity) objectCachedField;
                // Every dialog branch stores the position, then sets Global.selectedItem.code,
                // then shows the dialog, in this order.
                activity.pageIndex = position;
                Global.selectedItem.code = -1;
                String message = activity.getString(2131755242);
                // Throws if the resource string is null instead of passing null to the dialog.
                Intrinsics.checkNotNull(message);
                new QuestionDialog(activity, message, activity.adapter).show();
                return Unit.INSTANCE;
            }
            case 3: {
                SecretaryItem secretaryItem = (SecretaryItem) num;
                int position = (Integer) value;
                int mode = SecretaryListActivity.defaultMode;
                Intrinsics.checkNotNullParameter(secretaryItem, "<unused var>");
                SecretaryListActivity activity = (SecretaryListActivity) objectCachedField;
                activity.pageIndex = position;
                Global.selectedItem.code = -1;
                String message = activity.getString(2131755243);
                Intrinsics.checkNotNull(message);
                // The activity's viewType is the third dialog argument, as in the section and
                // service-provider branches.
                new QuestionDialog(activity, message, activity.viewType).show();
                return Unit.INSTANCE;
            }
            case 4: {
                PublicItemModel publicItemModel = (PublicItemModel) num;
                int position = (Integer) value;
                int mode = SectionListActivity.defaultMode;
                Intrinsics.checkNotNullParameter(publicItemModel, "<unused var>");
                SectionListActivity activity = (SectionListActivity) objectCachedField;
                activity.pageIndex = position;
                Global.selectedItem.code = -1;
                String message = activity.getString(2131755244);
                Intrinsics.checkNotNull(message);
                new QuestionDialog(activity, message, activity.viewType).show();
                return Unit.INSTANCE;
            }
            case 5: {
                // Service-provider rows arrive as SecretaryItem, the same item type as kind 3, but
                // pool must be a ServiceProviderListActivity.
                SecretaryItem secretaryItem = (SecretaryItem) num;
                int position = (Integer) value;
                int mode = ServiceProviderListActivity.defaultMode;
                Intrinsics.checkNotNullParameter(secretaryItem, "<unused var>");
                ServiceProviderListActivity activity = (ServiceProviderListActivity) objectCachedField;
                activity.pageIndex = position;
                Global.selectedItem.code = -1;
                String message = activity.getString(2131755245);
                Intrinsics.checkNotNull(message);
                new QuestionDialog(activity, message, activity.viewType).show();
                return Unit.INSTANCE;
            }
            default: {
                // Reached for 6 and for any kind outside 0 to 5, negatives included; a pool that
                // is not a VisitFeeListActivity makes the cast throw ClassCastException.
                VisitFeeItem visitFeeItem = (VisitFeeItem) num;
                int position = (Integer) value;
                int mode = VisitFeeListActivity.defaultMode;
                Intrinsics.checkNotNullParameter(visitFeeItem, "<unused var>");
                VisitFeeListActivity activity = (VisitFeeListActivity) objectCachedField;
                // This branch writes the position to loadCount rather than pageIndex, and passes
                // listener to the dialog.
                activity.loadCount = position;
                Global.selectedItem.code = -1;
                String message = activity.getString(2131755246);
                Intrinsics.checkNotNull(message);
                new QuestionDialog(activity, message, activity.listener).show();
                return Unit.INSTANCE;
            }
        }
    }
}
