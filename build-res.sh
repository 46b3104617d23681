# Builds the resource package and every R class with Debian's aapt2 (see README).
set -e
T=target
mkdir -p $T/classes $T/res-compiled $T/generated-sources/r $T/aarx
PK=""; R=""
for f in $T/aar/*.aar; do
  d=$T/aarx/$(basename $f .aar)
  if [ ! -d $d ]; then mkdir -p $d; unzip -qo $f -d $d; fi
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  if [ -d $d/res ] && [ -n "$(ls $d/res)" ]; then
    z=$T/res-compiled/$(basename $d).zip
    [ -f $z ] || aapt2 compile --dir $d/res -o $z
    R="$R -R $z"
    PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
  fi
done
unzip -qo $T/testaar/monitor-*.aar classes.jar -d $T/testaar
aapt2 compile --dir src/main/res -o $T/res-compiled/app.zip
aapt2 link -o $T/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --java $T/generated-sources/r --auto-add-overlay --extra-packages ${PK#:} $R -R $T/res-compiled/app.zip
