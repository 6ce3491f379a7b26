/*
 * Reads a package's signing certificates from PackageManager and checks an installed package
 * against a stored PackageSignatures record. getSignatures gathers the signatures as byte arrays
 * through AtomicHelper.toBytes. matchesPackage first compares package names. For a single-signer
 * package it asks PackageManager whether the package has the stored SHA-256 certificate digest;
 * otherwise it compares the whole record with one built from the current signatures.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class PackageSignatureVerifier implements SignatureSource {

    @Override
    public ArrayList getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
        ArrayList signatures = new ArrayList<>();
        SigningInfo signingInfo = packageInfo.signingInfo;
        // With several signers every current signer is listed; otherwise only the first entry of
        // the certificate history is taken.
        if (signingInfo.hasMultipleSigners()) {
            Signature[] apkContentsSigners = signingInfo.getApkContentsSigners();
            for (Signature signature : apkContentsSigners) {
                signatures.add(AtomicHelper.toBytes(signature));
            }
        } else {
            Signature[] signingCertificateHistory = signingInfo.getSigningCertificateHistory();
            signatures.add(AtomicHelper.toBytes(signingCertificateHistory[0]));
        }
        return signatures;
    }

    @Override
    public boolean matchesPackage(String packageName, PackageManager packageManager, PackageSignatures signatures) throws PackageManager.NameNotFoundException, IOException {
        // load runs before the record's fields are read, and a record with no package name throws
        // IllegalStateException.
        signatures.load();
        String currentPackageName = signatures.packageName;
        if (currentPackageName == null) {
            throw new IllegalStateException();
        } else if (!currentPackageName.equals(packageName)) {
            return false;
        } else {
            ArrayList packageSignatures = getSignatures(packageManager, packageName);
            // Exactly one current signature means the platform check is used; zero or several fall
            // through to comparing the whole record.
            if (packageSignatures.size() == 1) {
                signatures.load();
                ArrayList storedSignatures = signatures.certificates;
                if (storedSignatures != null) {
                    // The stored first certificate is passed as a SHA-256 digest via
                    // CERT_INPUT_SHA256, as a copy of the same length; a missing certificate list
                    // throws instead.
                    return packageManager.hasSigningCertificate(packageName, Arrays.copyOf((byte[]) storedSignatures.get(0), ((byte[]) signatures.certificates.get(0)).length), PackageManager.CERT_INPUT_SHA256);
                }
                throw new IllegalStateException();
            } else {
                return signatures.equals(PackageSignatures.create(packageName, packageSignatures));
            }
        }
    }
}
