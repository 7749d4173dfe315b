#!/bin/bash
# Developer helper: remakes the generated view bindings and layouts with gen-bindings.py; the first commit's
# bindings and the hand-kept ones stay.
cd "$(dirname "$0")/.."
first=$(git ls-tree --name-only "$(git rev-list --max-parents=0 HEAD)" src/main/java/ag/app/android/aeroguest/databinding/ | sed 's#.*/##')
for f in src/main/java/ag/app/android/aeroguest/databinding/*.java; do b=$(basename $f); grep -qx "$b" <<< "$first" || case $b in SignInActivityBinding.java|NavigationDrawerActivityBinding.java|PaymentSelectorItemLayoutBinding.java|LoaderLayoutBinding.java|ReceivedCombinedMessageBinding.java|BookAStayFilterListItemBinding.java|AddCardSheetFragmentLayoutBinding.java|PersonalInformationFragmentLayoutBinding.java|LoyaltyUniverseActivityBinding.java|RateHotelFragmentBinding.java|UploadImageSelectionFragmentLayoutBinding.java|BookAStayPaymentLayoutBinding.java) ;; *) rm $f;; esac; done
for f in src/main/res/layout/*.xml; do case $(basename $f) in sign_in_activity.xml|navigation_drawer_activity.xml|material_edit_text.xml|payment_selector_item_layout.xml|ag_check_box_list_item.xml|new_support_request_fragment_layout.xml|add_screenshot_layout.xml|book_astay_filter_list_item.xml|loader_layout.xml|personal_information_fragment_layout.xml|loyalty_universe_activity.xml|rate_hotel_fragment.xml|money_owed_fragment.xml|upload_image_selection_fragment_layout.xml|book_a_stay_payment_layout.xml) ;; *) rm $f;; esac; done
python3 tools/gen-bindings.py 2>&1 | tail -1
