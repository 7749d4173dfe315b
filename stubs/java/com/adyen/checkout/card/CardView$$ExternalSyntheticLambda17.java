/*
 * Stand-in for a class the bundled lock SDK (com.brivono.fs.trframework) names in Adyen's card package, which is not
 * on the class path: the type of its discovery request's callback field, with no members.
 * Written by tools/gen-stubs.py from the SDK's calls; see the README.
 */
package com.adyen.checkout.card;

public class CardView$$ExternalSyntheticLambda17 {
}
