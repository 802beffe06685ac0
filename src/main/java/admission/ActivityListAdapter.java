/*
 * Builds the list rows for twelve host screens through one ArrayAdapter subclass. Each constructor
 * takes one concrete host activity and hands ArrayAdapter three things: that host as context, a
 * row layout id, and a list the host holds. It also stores a viewType code from 0 to 11 next to
 * the host. getView switches on that code and casts the host back to its concrete class. It then
 * reuses or inflates the row, fills its views from the item at the requested position, and in most
 * cases attaches click listeners. Many values pass through a toPersianDigits method, on the host
 * or on DigitConverter, before they are shown.
 */
package admission;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicklisteners.PermitConfirmClickListener;
import app.clicklisteners.ServiceCenterEditClickListener;
import app.clicks.ActionClickListener;
import app.settings.AccountTransactionItem;
import app.settings.StatusInfo;
import app.text.DigitConverter;
import app.ui.listeners.DigitsFormatter;
import app.ui2.FormClickListener;
import app.host.ActivityHost;
import app.model.AccountItem2;
import app.settings.FormData;
import model.PermitItem;
import models.SecretaryItem;
import model.ServiceCenterItem;
import model.AdmissionItem2;
import data.WalletItem;
import net.fensalix.fensalix.general.ActivityListPublicJ;
import net.fensalix.fensalix.service_provider.ActivityFactor;
import net.fensalix.fensalix.setting_service_provider.ActivityListAccountTransactions;
import net.fensalix.fensalix.setting_service_provider.ActivityListJobGroupJ;
import net.fensalix.fensalix.setting_service_provider.ActivityListPermit;
import net.fensalix.fensalix.setting_service_provider.ActivityListSecretary;
import net.fensalix.fensalix.setting_service_provider.ActivityListSection;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceCenter;
import net.fensalix.fensalix.setting_service_provider.ActivityListServiceProvider;
import net.fensalix.fensalix.setting_service_provider.ActivityListVisitFee;
import net.fensalix.fensalix.user.ActivityListMyAdmissions;
import net.fensalix.fensalix.user.ActivityWallet;

/**
 * An ArrayAdapter whose constructor overload sets the row kind, with one overload per host screen.
 * The overload chosen fixes both viewType and the cast that getView applies. The raw ArrayAdapter
 * type means getItem returns Object, so each case casts the item to its own model class.
 */
public final class ActivityListAdapter extends ArrayAdapter {
    // Selects which host activity and row layout getView serves.
    public final int viewType;

    /**
     * The host screen, typed loosely as ActivityHost. Each constructor assigns it together with
     * viewType, and getView casts it back to the class that its case expects. A new constructor
     * must keep the two paired, or that cast fails with a ClassCastException.
     */
    public final ActivityHost activity;

    /**
     * Job-group rows, viewType 2. The host's groups list becomes the adapter's backing list, so
     * getItem(i) in getView reads from it. The layout id here is the same one getView inflates for
     * this case.
     */
    public ActivityListAdapter(ActivityListJobGroupJ activityListJobGroupJ) {
        super(activityListJobGroupJ, 2131493106, activityListJobGroupJ.groups);
        this.viewType = 2;
        this.activity = activityListJobGroupJ;
    }

    /**
     * Permit rows, viewType 3. getView reads the host's permits field by position rather than
     * calling getItem, so that field must still hold this list.
     */
    public ActivityListAdapter(ActivityListPermit activityListPermit) {
        super(activityListPermit, 2131493107, activityListPermit.permits);
        this.viewType = 3;
        this.activity = activityListPermit;
    }

    /**
     * Secretary rows, viewType 4. getView reads them through getItem from the secretaries list
     * passed here.
     */
    public ActivityListAdapter(ActivityListSecretary activityListSecretary) {
        super(activityListSecretary, 2131493108, activityListSecretary.secretaries);
        this.viewType = 4;
        this.activity = activityListSecretary;
    }

    /**
     * Section rows, viewType 5, backed by the host's sections list and read through getItem.
     */
    public ActivityListAdapter(ActivityListSection activityListSection) {
        super(activityListSection, 2131493109, activityListSection.sections);
        this.viewType = 5;
        this.activity = activityListSection;
    }

    /**
     * Service-center rows, viewType 6. getView indexes the host's items field directly, so that
     * field and this backing list must keep the same elements in the same order.
     */
    public ActivityListAdapter(ActivityListServiceCenter activityListServiceCenter) {
        super(activityListServiceCenter, 2131493110, activityListServiceCenter.items);
        this.viewType = 6;
        this.activity = activityListServiceCenter;
    }

    /**
     * Service-provider rows, viewType 7, read through getItem from the host's items list.
     */
    public ActivityListAdapter(ActivityListServiceProvider activityListServiceProvider) {
        super(activityListServiceProvider, 2131493111, activityListServiceProvider.items);
        this.viewType = 7;
        this.activity = activityListServiceProvider;
    }

    /**
     * Visit-fee rows, viewType 8, read through getItem.
     */
    public ActivityListAdapter(ActivityListVisitFee activityListVisitFee) {
        super(activityListVisitFee, 2131493112, activityListVisitFee.items);
        this.viewType = 8;
        this.activity = activityListVisitFee;
    }

    /**
     * Public option rows, viewType 11. No case label in getView matches 11, so these rows fall to
     * the default branch.
     */
    public ActivityListAdapter(ActivityListPublicJ activityListPublicJ) {
        super(activityListPublicJ, 2131492956, activityListPublicJ.options);
        this.viewType = 11;
        this.activity = activityListPublicJ;
    }

    /**
     * Account-transaction rows, viewType 1, read through getItem from the host's items list.
     */
    public ActivityListAdapter(ActivityListAccountTransactions activityListAccountTransactions) {
        super(activityListAccountTransactions, 2131492908, activityListAccountTransactions.items);
        this.viewType = 1;
        this.activity = activityListAccountTransactions;
    }

    /**
     * Admission rows, viewType 9. The backing list is filteredItems, and getView also reads that
     * field directly by position.
     */
    public ActivityListAdapter(ActivityListMyAdmissions activityListMyAdmissions) {
        super(activityListMyAdmissions, 2131493138, activityListMyAdmissions.filteredItems);
        this.viewType = 9;
        this.activity = activityListMyAdmissions;
    }

    /**
     * Factor rows, viewType 0. The backing list is reached through the host's factor object.
     * getView reads factor.items again on each call, while the row count comes from the list
     * passed here, so both must stay the same list.
     */
    public ActivityListAdapter(ActivityFactor activityFactor) {
        super(activityFactor, 2131492910, activityFactor.factor.items);
        this.viewType = 0;
        this.activity = activityFactor;
    }

    /**
     * Wallet rows, viewType 10, backed by the host's transactions list, which getView indexes
     * directly.
     */
    public ActivityListAdapter(ActivityWallet activityWallet) {
        super(activityWallet, 2131493142, activityWallet.transactions);
        this.viewType = 10;
        this.activity = activityWallet;
    }

    /**
     * Fills one row for position i. Every case takes the same steps: cast the host, get a
     * LayoutInflater through getSystemService("layout_inflater"), reuse or inflate the row, look
     * up its child views by id, then bind the item. Because ListView hands back recycled rows, any
     * view whose visibility or image a case changes is set in every branch of that case. That way
     * nothing from an earlier item survives into the new row.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // Holds either the recycled view or a newly inflated one. Each case assigns it before use,
        // and it is the value returned at the end.
        View rowView;
        switch (this.viewType) {
            case 0:
                // Factor rows: an index number plus the name, subtitle and detail of one ListRow.
                ActivityFactor factorActivity = (ActivityFactor) this.activity;
                LayoutInflater factorInflater =
                        ((LayoutInflater) factorActivity.getSystemService("layout_inflater"));
                // A new row is inflated only when no recycled view was passed in and the inflater
                // was obtained; otherwise view is reused as it is. attachToRoot is false because
                // the ListView attaches the returned row itself.
                if (factorInflater != null && view == null) {
                    rowView = factorInflater.inflate(2131492910, viewGroup, false);
                } else {
                    rowView = view;
                }
                TextView detailText = (TextView) rowView.findViewById(2131297133);
                TextView indexText = (TextView) rowView.findViewById(2131297278);
                TextView nameText = (TextView) rowView.findViewById(2131297320);
                TextView subtitleText = (TextView) rowView.findViewById(2131297364);
                // The typeface is created from the font asset on every call, for new and recycled
                // rows alike. It is then set on all four text views.
                Typeface factorTypeface =
                         Typeface. createFromAsset(factorActivity.getAssets(),
                                "IRANSansMobile.ttf");
                indexText.setTypeface(factorTypeface);
                nameText.setTypeface(factorTypeface);
                subtitleText.setTypeface(factorTypeface);
                detailText.setTypeface(factorTypeface);
                // Read from the host's factor.items at position i, which is the list the
                // constructor handed to ArrayAdapter.
                ListRow listRow =
                        (ListRow) factorActivity.factor.items.get(i);
                // Rows are numbered from one, so position 0 shows 1 and position 4 shows 5. The
                // number is converted to a string before it goes through the host formatter's
                // toPersianDigits.
                indexText.setText(factorActivity.formatter.toPersianDigits(String.valueOf(i + 1)));
                nameText.setText(factorActivity.formatter.toPersianDigits(listRow.name));
                subtitleText.setText(factorActivity.formatter.toPersianDigits(listRow.subtitle));
                detailText.setText(factorActivity.formatter.toPersianDigits(listRow.detail));
                break;
            case 1:
                // Transaction rows: eleven value views, each paired with a label view. This method
                // sets no text on the label views, only their typeface.
                ActivityListAccountTransactions transactionsActivity = (ActivityListAccountTransactions) this.activity;
                LayoutInflater transactionsInflater =
                        ((LayoutInflater) transactionsActivity.getSystemService("layout_inflater"));
                if (transactionsInflater != null && view == null) {
                    rowView = transactionsInflater.inflate(2131492908, viewGroup, false);
                } else {
                    rowView = view;
                }
                TextView typeLabel = (TextView) rowView.findViewById(2131297284);
                TextView typeText = (TextView) rowView.findViewById(2131297283);
                TextView typeCodeLabel = (TextView) rowView.findViewById(2131297286);
                TextView typeCodeText = (TextView) rowView.findViewById(2131297285);
                TextView balanceLabel = (TextView) rowView.findViewById(2131297237);
                TextView balanceText = (TextView) rowView.findViewById(2131297236);
                TextView titleLabel = (TextView) rowView.findViewById(2131297169);
                TextView titleText = (TextView) rowView.findViewById(2131297168);
                TextView dateLabel = (TextView) rowView.findViewById(2131297302);
                TextView dateText = (TextView) rowView.findViewById(2131297301);
                TextView statusLabel = (TextView) rowView.findViewById(2131297277);
                TextView statusText = (TextView) rowView.findViewById(2131297276);
                TextView trackingCodeLabel = (TextView) rowView.findViewById(2131297289);
                TextView trackingCodeText = (TextView) rowView.findViewById(2131297288);
                TextView referenceLabel = (TextView) rowView.findViewById(2131297255);
                TextView referenceText = (TextView) rowView.findViewById(2131297254);
                TextView timeLabel = (TextView) rowView.findViewById(2131297176);
                TextView timeText = (TextView) rowView.findViewById(2131297174);
                TextView commentLabel = (TextView) rowView.findViewById(2131297349);
                TextView commentText = (TextView) rowView.findViewById(2131297348);
                TextView amountLabel = (TextView) rowView.findViewById(2131297353);
                TextView amountText = (TextView) rowView.findViewById(2131297352);
                // One typeface instance is created per call and shared by all twenty-two text
                // views of the row.
                Typeface transactionsTypeface =
                         Typeface. createFromAsset(transactionsActivity.getAssets(),
                                "IRANSansMobile.ttf");
                typeText.setTypeface(transactionsTypeface);
                typeLabel.setTypeface(transactionsTypeface);
                typeCodeText.setTypeface(transactionsTypeface);
                typeCodeLabel.setTypeface(transactionsTypeface);
                balanceText.setTypeface(transactionsTypeface);
                balanceLabel.setTypeface(transactionsTypeface);
                titleText.setTypeface(transactionsTypeface);
                titleLabel.setTypeface(transactionsTypeface);
                dateText.setTypeface(transactionsTypeface);
                dateLabel.setTypeface(transactionsTypeface);
                statusText.setTypeface(transactionsTypeface);
                statusLabel.setTypeface(transactionsTypeface);
                trackingCodeText.setTypeface(transactionsTypeface);
                trackingCodeLabel.setTypeface(transactionsTypeface);
                referenceText.setTypeface(transactionsTypeface);
                referenceLabel.setTypeface(transactionsTypeface);
                timeText.setTypeface(transactionsTypeface);
                timeLabel.setTypeface(transactionsTypeface);
                commentText.setTypeface(transactionsTypeface);
                commentLabel.setTypeface(transactionsTypeface);
                amountText.setTypeface(transactionsTypeface);
                amountLabel.setTypeface(transactionsTypeface);
                // The position indexes the adapter's backing list: a new search replaces the host's
                // items before this adapter is replaced.
                AccountTransactionItem accountTransactionItem = (AccountTransactionItem) getItem(i);
                // Most fields are strings handed straight to DigitConverter.toPersianDigits.
                trackingCodeText.setText(DigitConverter.toPersianDigits(accountTransactionItem.invoiceUid));
                dateText.setText(DigitConverter.toPersianDigits(accountTransactionItem.date));
                // price is turned into text first, so a price of 1500 becomes "1500" before the
                // digit conversion.
                amountText.setText(DigitConverter.toPersianDigits(String.valueOf(accountTransactionItem.price)));
                referenceText.setText(DigitConverter.toPersianDigits(accountTransactionItem.refNumber));
                timeText.setText(DigitConverter.toPersianDigits(accountTransactionItem.admissionDate));
                // Of all the transaction fields, only description and subPaymentId are set without
                // going through DigitConverter.
                commentText.setText(accountTransactionItem.description);
                typeText.setText(DigitConverter.toPersianDigits(accountTransactionItem.payaStatus));
                typeCodeText.setText(DigitConverter.toPersianDigits(accountTransactionItem.admissionId));
                balanceText.setText(String.valueOf(accountTransactionItem.subPaymentId));
                titleText.setText(DigitConverter.toPersianDigits(accountTransactionItem.fullName));
                statusText.setText(DigitConverter.toPersianDigits(accountTransactionItem.status));
                break;
            case 2:
                // Job-group rows: one summary line holding group, expertise and sub-expertise,
                // plus an action icon.
                ActivityListJobGroupJ jobGroupActivity = (ActivityListJobGroupJ) this.activity;
                LayoutInflater jobGroupInflater =
                        ((LayoutInflater) jobGroupActivity.getSystemService("layout_inflater"));
                if (jobGroupInflater != null && view == null) {
                    rowView = jobGroupInflater.inflate(2131493106, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView firstNameText = (TextView) rowView.findViewById(2131297242);
                TextView lastNameText = (TextView) rowView.findViewById(2131297216);
                TextView jobGroupSummaryText = (TextView) rowView.findViewById(2131297351);
                final ImageView jobGroupActionIcon = (ImageView) rowView.findViewById(2131296379);
                final AccountItem2 jobGroupItem = (AccountItem2) getItem(i);
                // The separator is one string resource followed by two spaces. Most cases below
                // build the same separator for their labels.
                String jobGroupSeparator = jobGroupActivity.getString(2131755180) + "  ";
                // The appendField calls are nested, so the innermost runs first and the summary
                // reads group, then expertise, then sub-expertise. Each call receives the builder so
                // far plus a value and its TextView, and the builder it returns is chained onward.
                jobGroupSummaryText.setText(DigitsFormatter.appendField(
                        DigitsFormatter.appendField(new StringBuilder().append(jobGroupActivity.getString(2131755469)).append(jobGroupSeparator),
                                jobGroupItem.groupName, firstNameText).append(jobGroupActivity.getString(2131755372)).append(jobGroupSeparator), jobGroupItem.expertiseName, lastNameText).append(jobGroupActivity.getString(2131755860)).append(jobGroupSeparator).append(jobGroupItem.subExpertiseName).toString());
                // The icon's listener is built with the adapter, the position, this row's item and
                // the code 2. Each row kind's ClickDispatcher in this method uses its own code: 2,
                // 3, 4, 5, 6, 8 and 17.
                jobGroupActionIcon.setOnClickListener(new ClickDispatcher(this, i, jobGroupItem, 2));
                break;
            case 3:
                // Permit rows: a detail line, a status line, a photo and a confirm action.
                ActivityListPermit permitActivity = (ActivityListPermit) this.activity;
                LayoutInflater permitInflater =
                        ((LayoutInflater) permitActivity.getSystemService("layout_inflater"));
                if (permitInflater != null && view == null) {
                    rowView = permitInflater.inflate(2131493107, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView permitNameText = (TextView) rowView.findViewById(2131297281);
                TextView issueDateText = (TextView) rowView.findViewById(2131297160);
                TextView cityText = (TextView) rowView.findViewById(2131297154);
                TextView permitStatusText = (TextView) rowView.findViewById(2131297345);
                TextView permitDetailText = (TextView) rowView.findViewById(2131297174);
                TextView confirmText = (TextView) rowView.findViewById(2131297172);
                final ImageView permitPhoto = (ImageView) rowView.findViewById(2131296647);
                // description must be non-null, since it is compared with equals below.
                final PermitItem permitItem = (PermitItem) permitActivity.permits.get(i);
                String permitSeparator = permitActivity.getString(2131755180) + "  ";
                // Nesting order sets the text order: organization, permit code, issue date, expire
                // date, then description.
                permitDetailText.setText(DigitsFormatter.appendField(
                        DigitsFormatter.appendField(
                                DigitsFormatter.appendField(
                                        new StringBuilder().append(permitActivity.getString(2131755654)),
                                        permitItem.organizationName, permitNameText).append(permitActivity.getString(2131755674)),
                                permitItem.permitCode, cityText).append(permitActivity.getString(2131755219)).append(permitSeparator).append(permitActivity.getString(2131755418)).append(" ").append(permitItem.issueDate).append(" ").append(permitActivity.getString(2131755936)).append(" "),
                        permitItem.expireDate, issueDateText).append(permitActivity.getString(2131755249)).append(permitSeparator).append(permitItem.description).toString());
                // The literal text "null" is treated the same as an empty description, and either
                // one hides the whole detail line.
                if (permitItem.description.equals("null") || permitItem.description.equals("")) {
                    // 8 is View.GONE, so the hidden detail line takes no space in the row rather
                    // than leaving a blank gap.
                    permitDetailText.setVisibility(8);
                } else {
                    permitDetailText.setVisibility(View.VISIBLE);
                }
                // status indexes this string array directly, so it must lie within the array's
                // bounds.
                String[] stringArray = permitActivity.getResources().getStringArray(2130903058);
                // The status line is a label, the separator, then the array entry for status;
                // status 1 shows the entry at index 1.
                permitStatusText.setText(permitActivity.getString(2131755852) + permitSeparator + stringArray[permitItem.status]);
                // status 2 hides the confirm action. Every other status shows it, which also
                // resets a recycled row.
                if (permitItem.status == 2) {
                    confirmText.setVisibility(8);
                } else {
                    confirmText.setVisibility(View.VISIBLE);
                }
                // The image is set even when it is null, which clears a photo left over in a
                // recycled row.
                permitPhoto.setImageBitmap(permitItem.image);
                // The confirm listener gets the adapter, the position and the permit. It is
                // attached even when status 2 has hidden the view.
                confirmText.setOnClickListener(new PermitConfirmClickListener(this, i, permitItem));
                break;
            case 4:
                // Secretary rows: name, an info line with idCode and mobile, an optional photo and
                // an action view.
                ActivityListSecretary secretaryActivity = (ActivityListSecretary) this.activity;
                LayoutInflater secretaryInflater =
                        ((LayoutInflater) secretaryActivity.getSystemService("layout_inflater"));
                if (secretaryInflater != null && view == null) {
                    rowView = secretaryInflater.inflate(2131493108, viewGroup, false);
                } else {
                    rowView = view;
                }


                ImageView secretaryPhoto = (ImageView) rowView.findViewById(2131296659);
                TextView secretaryNameText = (TextView) rowView.findViewById(2131297236);
                TextView secretaryTitleText = (TextView) rowView.findViewById(2131297247);
                TextView secretaryInfoText = (TextView) rowView.findViewById(2131297265);
                final TextView secretaryActionText = (TextView) rowView.findViewById(2131297172);
                // imageBase64 must be non-null, since it is compared with equals below.
                final SecretaryItem secretaryItem = (SecretaryItem) getItem(i);
                String secretarySeparator = secretaryActivity.getString(2131755180) + "  ";
                // The info line reads idCode then mobile, because the appendField call for idCode
                // runs before mobile is appended at the end.
                secretaryInfoText.setText(DigitsFormatter.appendField(new StringBuilder().append(secretaryActivity.getString(2131755446)).append(secretarySeparator), secretaryItem.idCode, secretaryTitleText).append(secretaryActivity.getString(2131755551)).append(secretarySeparator).append(secretaryItem.mobile).toString());
                secretaryNameText.setText(secretaryItem.fullName);
                // The photo is applied only when imageBase64 is neither empty nor the literal text
                // "null".
                if (!secretaryItem.imageBase64.equals("null") && !secretaryItem.imageBase64.equals("")) {
                    secretaryPhoto.setImageBitmap(secretaryItem.image);
                } else {
                    // Clearing the image in this branch stops a recycled row from showing the
                    // previous secretary's photo.
                    secretaryPhoto.setImageBitmap(null);
                }
                // Listener code 3 goes with secretary rows.
                secretaryActionText.setOnClickListener(new ClickDispatcher(this, i, secretaryItem, 3));
                break;
            case 5:
                // Section rows: a code line, a message line and two clickable text views.
                ActivityListSection sectionActivity = (ActivityListSection) this.activity;
                LayoutInflater sectionInflater =
                        ((LayoutInflater) sectionActivity.getSystemService("layout_inflater"));
                if (sectionInflater != null && view == null) {
                    rowView = sectionInflater.inflate(2131493109, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView sectionCodeText = (TextView) rowView.findViewById(2131297245);
                TextView sectionMessageText = (TextView) rowView.findViewById(2131297269);
                final TextView sectionEditText = (TextView) rowView.findViewById(2131297172);
                final TextView sectionActionText = (TextView) rowView.findViewById(2131297181);
                StatusInfo statusInfo = (StatusInfo) getItem(i);
                String sectionSeparator = sectionActivity.getString(2131755180) + "  ";
                // code is turned into text with String.valueOf and then passed through the host
                // dataHolder's toPersianDigits.
                sectionCodeText.setText(sectionActivity.getString(2131755445) + sectionSeparator + sectionActivity.dataHolder.toPersianDigits(String.valueOf(statusInfo.code)));
                // String.valueOf turns a null message into the text "null" instead of throwing.
                // That text is what reaches toPersianDigits and the view.
                sectionMessageText.setText(sectionActivity.getString(2131755623) + sectionSeparator + sectionActivity.dataHolder.toPersianDigits(String.valueOf(statusInfo.message)));
                // The edit view gets a ClickDispatcher with the position and code 4. The other
                // view gets the app.clicks ActionClickListener, built with the item and code 6 but
                // no position.
                sectionEditText.setOnClickListener(new ClickDispatcher(this, i, statusInfo, 4));
                sectionActionText.setOnClickListener(new ActionClickListener(this, statusInfo, 6));
                break;
            case 6:
                // Service-center rows: a multi-line info block, a description, a joined address,
                // and three clickable layouts.
                ActivityListServiceCenter serviceCenterActivity = (ActivityListServiceCenter) this.activity;
                LayoutInflater serviceCenterInflater =
                        ((LayoutInflater) serviceCenterActivity.getSystemService("layout_inflater"));
                if (serviceCenterInflater != null && view == null) {
                    rowView = serviceCenterInflater.inflate(2131493110, viewGroup, false);
                } else {
                    rowView = view;
                }


                final LinearLayout editLayout = (LinearLayout) rowView.findViewById(2131296784);
                LinearLayout rowLayout = (LinearLayout) rowView.findViewById(2131296773);
                final LinearLayout extraEditLayout = (LinearLayout) rowView.findViewById(2131296760);
                TextView centerNameText = (TextView) rowView.findViewById(2131297325);
                TextView phoneText = (TextView) rowView.findViewById(2131297296);
                TextView faxText = (TextView) rowView.findViewById(2131297265);
                TextView ownerText = (TextView) rowView.findViewById(2131297183);
                TextView managerText = (TextView) rowView.findViewById(2131297383);
                TextView hoursText = (TextView) rowView.findViewById(2131297360);
                TextView centerInfoText = (TextView) rowView.findViewById(2131297252);
                TextView centerCodeText = (TextView) rowView.findViewById(2131297174);
                TextView addressText = (TextView) rowView.findViewById(2131297126);
                // Read from the host's items field by position, not through getItem.
                final ServiceCenterItem serviceCenterItem = (ServiceCenterItem) serviceCenterActivity.items.get(i);
                // phone2 must be non-null. Only the literal text "null" suppresses the second
                // number, so an empty one still adds a trailing dash.
                String centerPhone = serviceCenterItem.phone1;
                if (!serviceCenterItem.phone2.equals("null")) {
                    // For example, phone1 "2233" with phone2 "12" gives "2233-12".
                    centerPhone = centerPhone + "-" + serviceCenterItem.phone2;
                }
                // Province, city and address are joined by the Arabic comma followed by a space.
                String centerAddress = serviceCenterItem.provinceName + '،' + " " + serviceCenterItem.cityName + "،" + " " + serviceCenterItem.address;
                // Unlike the other cases, this separator ends with a newline, so each label from
                // mobile onward starts a new line. The first label, built inline just below, still
                // uses two spaces.
                String centerSeparator = serviceCenterActivity.getString(2131755180) + '\n';
                // Six nested appendField calls run innermost first, giving the order name, mobile,
                // phone, email, site address, Instagram id, and then the Telegram id appended at
                // the end.
                centerInfoText.setText(DigitsFormatter.appendField(
                        DigitsFormatter.appendField(
                                DigitsFormatter.appendField(
                                        DigitsFormatter.appendField(
                                                DigitsFormatter.appendField(
                                                        DigitsFormatter.appendField(
                                                                new StringBuilder().append(serviceCenterActivity.getString(net.fensalix.fensalix.R.string.prov_center_name)).append(serviceCenterActivity.getString(2131755180)).append("  "),
                                                                serviceCenterItem.name, centerNameText).append(serviceCenterActivity.getString(2131755551)).append(centerSeparator),
                                                        serviceCenterItem.mobile, faxText).append(serviceCenterActivity.getString(2131755679)).append(centerSeparator),
                                                centerPhone, phoneText).append(serviceCenterActivity.getString(2131755958)).append(centerSeparator),
                                        serviceCenterItem.email, managerText).append(serviceCenterActivity.getString(2131755294)).append(centerSeparator),
                                serviceCenterItem.siteAddress, ownerText).append(serviceCenterActivity.getString(2131755893)).append(centerSeparator),
                        serviceCenterItem.instagramId, hoursText).append(serviceCenterActivity.getString(2131755461)).append(centerSeparator).append(serviceCenterItem.telegramId).toString());
                // description is shown as it is, without digit conversion.
                centerCodeText.setText(serviceCenterItem.description);
                addressText.setText(centerAddress);
                // The whole row layout gets admission.ActionClickListener, a different class from
                // the app.clicks one used for sections. It is built with the position and code 2.
                rowLayout.setOnClickListener(new admission.ActionClickListener(i, 2, this));
                // Both extra layouts use ServiceCenterEditClickListener with the same item. Only
                // the last argument, 0 or 1, tells them apart.
                editLayout.setOnClickListener(new ServiceCenterEditClickListener(this, serviceCenterItem, 0));
                extraEditLayout.setOnClickListener(new ServiceCenterEditClickListener(this, serviceCenterItem, 1));
                break;
            case 7:
                // Service-provider rows: name, an info line, an optional photo and an action view.
                ActivityListServiceProvider providerActivity = (ActivityListServiceProvider) this.activity;
                LayoutInflater providerInflater =
                        ((LayoutInflater) providerActivity.getSystemService("layout_inflater"));
                if (providerInflater != null && view == null) {
                    rowView = providerInflater.inflate(2131493111, viewGroup, false);
                } else {
                    rowView = view;
                }


                ImageView providerPhoto = (ImageView) rowView.findViewById(2131296661);
                TextView providerNameText = (TextView) rowView.findViewById(2131297236);
                TextView providerTitleText = (TextView) rowView.findViewById(2131297247);
                TextView providerMobileText = (TextView) rowView.findViewById(2131297265);
                TextView providerInfoText = (TextView) rowView.findViewById(2131297216);
                final TextView providerActionText = (TextView) rowView.findViewById(2131297172);
                // Service providers reuse the SecretaryItem model. imageBase64 must be non-null here
                // as well.
                final SecretaryItem providerItem = (SecretaryItem) getItem(i);
                String providerSeparator = providerActivity.getString(2131755180) + "  ";
                // Fields run in the order mobile, idCode, then expertises, following the nesting.
                providerInfoText.setText(DigitsFormatter.appendField(
                        DigitsFormatter.appendField(
                                new StringBuilder().append(providerActivity.getString(2131755551)).append(providerSeparator),
                                providerItem.mobile, providerMobileText).append(providerActivity.getString(2131755446)).append(providerSeparator),
                        providerItem.idCode, providerTitleText).append(providerActivity.getString(2131755372)).append(providerSeparator).append(providerItem.expertises).toString());
                providerNameText.setText(providerItem.fullName);
                if (!providerItem.imageBase64.equals("null") && !providerItem.imageBase64.equals("")) {
                    providerPhoto.setImageBitmap(providerItem.image);
                } else {
                    // Clearing the image keeps a recycled row from showing another provider's
                    // photo.
                    providerPhoto.setImageBitmap(null);
                }
                // Listener code 5 goes with provider rows.
                providerActionText.setOnClickListener(new ClickDispatcher(this, i, providerItem, 5));
                break;
            case 8:
                // Visit-fee rows: one info line and an action icon.
                ActivityListVisitFee visitFeeActivity = (ActivityListVisitFee) this.activity;
                LayoutInflater visitFeeInflater =
                        ((LayoutInflater) visitFeeActivity.getSystemService("layout_inflater"));
                if (visitFeeInflater != null && view == null) {
                    rowView = visitFeeInflater.inflate(2131493112, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView fromDateText = (TextView) rowView.findViewById(2131297364);
                TextView toDateText = (TextView) rowView.findViewById(2131297234);
                TextView feeInfoText = (TextView) rowView.findViewById(2131297174);
                final ImageView feeActionIcon = (ImageView) rowView.findViewById(2131296379);
                FormData formData = (FormData) getItem(i);
                String feeSeparator = visitFeeActivity.getString(2131755180) + "  ";
                // Fields run in the order title, fee, then description.
                feeInfoText.setText(DigitsFormatter.appendField(
                        DigitsFormatter.appendField(
                                new StringBuilder().append(visitFeeActivity.getString(2131755903)).append(feeSeparator),
                                formData.title, fromDateText).append(visitFeeActivity.getString(2131755115)).append(feeSeparator),
                        formData.fee, toDateText).append(visitFeeActivity.getString(2131755249)).append(feeSeparator).append(formData.description).toString());
                // The icon's listener carries the position, the FormData item and code 6.
                feeActionIcon.setOnClickListener(new ClickDispatcher(this, i, formData, 6));
                break;
            case 9:
                // Admission rows: number, date, time, a status text, and two actions whose text
                // and visibility depend on status.
                ActivityListMyAdmissions activityListMyAdmissions = (ActivityListMyAdmissions) this.activity;
                LayoutInflater admissionsInflater =
                        ((LayoutInflater) activityListMyAdmissions.getSystemService("layout_inflater"));
                if (admissionsInflater != null && view == null) {
                    rowView = admissionsInflater.inflate(2131493138, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView numberText = (TextView) rowView.findViewById(2131297333);
                TextView admissionDateText = (TextView) rowView.findViewById(2131297335);
                TextView admissionTimeText = (TextView) rowView.findViewById(2131297167);
                TextView admissionStatusText = (TextView) rowView.findViewById(2131297346);
                TextView admissionActionText = (TextView) rowView.findViewById(2131297221);
                final TextView formActionText = (TextView) rowView.findViewById(2131297173);
                // Read from filteredItems by position, the list given to ArrayAdapter, so
                // positions line up with the row count.
                final AdmissionItem2 admissionItem = (AdmissionItem2) activityListMyAdmissions.filteredItems.get(i);
                String admissionSeparator = activityListMyAdmissions.getString(2131755180) + "  ";
                // The id goes through String.valueOf before toPersianDigits, while date and time
                // are passed as they are.
                numberText.setText(activityListMyAdmissions.getString(2131755811) + admissionSeparator + activityListMyAdmissions.formatter.toPersianDigits(String.valueOf(admissionItem.id)));
                // date and time reach toPersianDigits as they are; a null in either goes to that
                // method unchanged.
                admissionDateText.setText(activityListMyAdmissions.getString(2131755820) + admissionSeparator + activityListMyAdmissions.formatter.toPersianDigits(admissionItem.date));
                admissionTimeText.setText(activityListMyAdmissions.getString(2131755228) + admissionSeparator + activityListMyAdmissions.formatter.toPersianDigits(admissionItem.time));
                // Tracing status through the branches. Status 2 gets two fixed strings, and the
                // form action is hidden further down. Status 3 shows array entry 2 with the form
                // action visible. Status 4 shows entry 3 and hides it. Status 5 shows entry 4,
                // made visible here and hidden again below. Status 6 and above stay visible.
                if (admissionItem.status == 2) {
                    admissionStatusText.setText(activityListMyAdmissions.getString(2131755896));
                    admissionActionText.setText(activityListMyAdmissions.getString(2131755665));
                } else if (admissionItem.status > 2) {
                    admissionActionText.setText(activityListMyAdmissions.getString(2131755382));
                    formActionText.setVisibility(View.VISIBLE);
                    // status minus one indexes the array, so status 3 reads index 2. The array
                    // needs at least as many entries as the highest status that reaches this line.
                    admissionStatusText.setText(activityListMyAdmissions.getResources().getStringArray(2130903044)[admissionItem.status - 1]);
                    if (admissionItem.status == 4) {
                        formActionText.setVisibility(8);
                    }
                } else {
                    // Below 2 the row is set as a fresh one, so a recycled row keeps nothing of
                    // the admission it showed before.
                    admissionStatusText.setText("");
                    // This branch sets the action text from a resource id directly rather than
                    // through getString.
                    admissionActionText.setText(net.fensalix.fensalix.R.string.button_admission_action);
                    formActionText.setVisibility(View.VISIBLE);
                }
                // This runs after the branches, so statuses 2 and 5 always end with the form
                // action hidden, whatever a branch set.
                if (admissionItem.status == 5 || admissionItem.status == 2) {
                    formActionText.setVisibility(8);
                }
                // FormClickListener gets the adapter, the admission, the separator string and code
                // 0. It is attached even when the view is hidden.
                formActionText.setOnClickListener(new FormClickListener(this, admissionItem, admissionSeparator, 0));
                // This ClickDispatcher call passes the item before the position, the reverse of
                // the other calls in this method, with code 8.
                admissionActionText.setOnClickListener(new ClickDispatcher(this, admissionItem, i, 8));
                break;
            case 10:
                // Wallet rows: a title plus one info line built from four fields.
                ActivityWallet activityWallet = (ActivityWallet) this.activity;
                LayoutInflater walletInflater =
                        ((LayoutInflater) activityWallet.getSystemService("layout_inflater"));
                if (walletInflater != null && view == null) {
                    rowView = walletInflater.inflate(2131493142, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView walletTitleText = (TextView) rowView.findViewById(2131297174);
                TextView walletBalanceText = (TextView) rowView.findViewById(2131297133);
                TextView debtText = (TextView) rowView.findViewById(2131297164);
                TextView walletInfoText = (TextView) rowView.findViewById(2131297249);
                TextView limitText = (TextView) rowView.findViewById(2131297220);
                WalletItem walletItem = (WalletItem) activityWallet.transactions.get(i);
                String walletSeparator = activityWallet.getString(2131755180) + "  ";
                // The info line runs amount, date, factorId, then id appended at the end,
                // following the nesting order.
                walletInfoText.setText(DigitsFormatter.appendField(
                        DigitsFormatter.appendField(
                                DigitsFormatter.appendField(
                                        new StringBuilder().append(activityWallet.getString(2131755115)).append(walletSeparator),
                                        walletItem.amount, walletBalanceText).append(activityWallet.getString(2131755226)).append(walletSeparator),
                                walletItem.date, debtText).append(activityWallet.getString(2131755386)).append(walletSeparator),
                        walletItem.factorId, limitText).append(activityWallet.getString(2131755450)).append(walletSeparator).append(walletItem.id).toString());
                // description becomes the title text with no digit conversion.
                walletTitleText.setText(walletItem.description);
                break;
            default:
                // The default branch serves viewType 11, the only value set by a constructor that
                // has no case of its own. A host of any other class would fail this cast.
                ActivityListPublicJ activityListPublicJ = (ActivityListPublicJ) this.activity;
                LayoutInflater publicInflater =
                        ((LayoutInflater) activityListPublicJ.getSystemService("layout_inflater"));
                if (publicInflater != null && view == null) {
                    rowView = publicInflater.inflate(2131492956, viewGroup, false);
                } else {
                    rowView = view;
                }


                TextView messageText = (TextView) rowView.findViewById(2131297364);
                // Read from the host's options list by position, the list passed to ArrayAdapter.
                StatusInfo publicItem = (StatusInfo) activityListPublicJ.options.get(i);
                // Only the message is shown, after the host formatter's toPersianDigits.
                messageText.setText(activityListPublicJ.formatter.toPersianDigits(publicItem.message));
                // The message view's listener carries the position, the item and code 17.
                messageText.setOnClickListener(new ClickDispatcher(this, i, publicItem, 17));
                break;
        }
        // Returned whether recycled or newly inflated; the ListView keeps it for later reuse.
        return rowView;
    }
}
