#!/usr/bin/env python3
"""Developer helper: writes the view-binding classes that the sources import from
ag.app.android.aeroguest.databinding and that are missing, in the style of the ones there, with their layouts.
 - Where the code builds a binding itself (new XBinding(root, a, b, ...) after findChildViewById calls), the
   constructor, field types, ids and layout come from those lines.
 - Otherwise the fields are the names the code reads on a variable of the binding's type, each typed from
   what the code does with it (setText: TextView, setAdapter: RecyclerView, a custom view's own method: that
   view, a nested binding: an <include>), and the id is the field name in snake_case.
A layout that exists already is left alone. Usage: python3 tools/gen-bindings.py [source dir]"""
import os, re, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = sys.argv[1] if len(sys.argv) > 1 else os.path.join(root, 'src', 'main', 'java')
bind_dir = os.path.join(src, 'ag', 'app', 'android', 'aeroguest', 'databinding')
layout_dir = os.path.join(root, 'src', 'main', 'res', 'layout')
files = {}
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            files[os.path.join(d, f)] = open(os.path.join(d, f), errors='replace').read()

# classes of the tree (simple name -> fully qualified) and their declared method/property names
classes, members, supers, paths = {}, {}, {}, {}
for path, t in files.items():
    pkg = re.search(r'^package ([\w.]+)', t, re.M)
    for m in re.finditer(r'\b(?:class|interface)\s+(\w+)', t):
        if pkg: classes.setdefault(m.group(1), pkg.group(1) + '.' + m.group(1))
    top = os.path.splitext(os.path.basename(path))[0]
    paths.setdefault(top, path)
    if pkg and top in classes and '/view/' in path:
        sup = re.search(r'\b(?:class|object)\s+' + top + r'\b[^{]*?(?:extends\s+|:\s*)([A-Z]\w*)', t)
        supers[top] = sup.group(1) if sup else None
        members[top] = set(re.findall(r'(?:public|fun|void|override)\s+(?:[\w<>\[\], ?]+\s+)?(\w+)\s*\(', t)) | \
            set(re.findall(r'(?:var|val)\s+(\w+)', t)) | set(re.findall(r'public\s+(?:final\s+)?[\w<>\[\]]+\s+(\w+)\s*[;=]', t))

ANDROID = {'TextView': 'android.widget.TextView', 'EditText': 'android.widget.EditText', 'ImageView': 'android.widget.ImageView',
           'Button': 'android.widget.Button', 'ImageButton': 'android.widget.ImageButton', 'ProgressBar': 'android.widget.ProgressBar',
           'LinearLayout': 'android.widget.LinearLayout', 'FrameLayout': 'android.widget.FrameLayout', 'RelativeLayout': 'android.widget.RelativeLayout',
           'ScrollView': 'android.widget.ScrollView', 'CheckBox': 'android.widget.CheckBox', 'Switch': 'android.widget.Switch', 'Space': 'android.widget.Space',
           'WebView': 'android.webkit.WebView', 'View': 'android.view.View', 'ViewGroup': 'android.view.ViewGroup', 'HorizontalScrollView': 'android.widget.HorizontalScrollView',
           'RadioButton': 'android.widget.RadioButton', 'RadioGroup': 'android.widget.RadioGroup', 'SeekBar': 'android.widget.SeekBar', 'VideoView': 'android.widget.VideoView',
           'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout', 'Guideline': 'androidx.constraintlayout.widget.Guideline',
           'RecyclerView': 'androidx.recyclerview.widget.RecyclerView', 'ViewPager': 'androidx.viewpager.widget.ViewPager', 'ViewPager2': 'androidx.viewpager2.widget.ViewPager2',
           'CardView': 'androidx.cardview.widget.CardView', 'NestedScrollView': 'androidx.core.widget.NestedScrollView', 'SwitchCompat': 'androidx.appcompat.widget.SwitchCompat',
           'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout',
           'LottieAnimationView': 'com.airbnb.lottie.LottieAnimationView', 'TabLayout': 'com.google.android.material.tabs.TabLayout',
           'MaterialButton': 'com.google.android.material.button.MaterialButton', 'MaterialCardView': 'com.google.android.material.card.MaterialCardView',
           'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout', 'ShimmerFrameLayout': 'com.facebook.shimmer.ShimmerFrameLayout',
           'SignaturePad': 'com.github.gcacace.signaturepad.views.SignaturePad', 'CircleImageView': 'de.hdodenhof.circleimageview.CircleImageView',
           'MapView': 'com.google.android.gms.maps.MapView', 'CameraView': 'com.otaliastudios.cameraview.CameraView', 'TimePicker': 'android.widget.TimePicker',
           'ShimmerLayout': 'io.supercharge.shimmerlayout.ShimmerLayout', 'MotionLayout': 'androidx.constraintlayout.motion.widget.MotionLayout',
           'GridLayout': 'androidx.gridlayout.widget.GridLayout', 'Toolbar': 'androidx.appcompat.widget.Toolbar',
           'NumberPicker': 'android.widget.NumberPicker', 'BubblePageIndicator': 'com.shuhart.bubblepagerindicator.BubblePageIndicator'}
USE = [('RecyclerView', r'\.(setAdapter|adapter|layoutManager|setLayoutManager|addItemDecoration|scrollToPosition|smoothScrollToPosition|setHasFixedSize|addOnScrollListener)\b'),
       ('ViewPager', r'\.(currentItem|setCurrentItem|addOnPageChangeListener|offscreenPageLimit|setOffscreenPageLimit|setPageTransformer)\b'),
       ('SwipeRefreshLayout', r'\.(isRefreshing|setRefreshing|setOnRefreshListener)\b'),
       ('LottieAnimationView', r'\.(addAnimatorListener|playAnimation|pauseAnimation|setAnimation|cancelAnimation|repeatCount|setRepeatCount|addValueCallback|speed)\b'),
       ('WebView', r'\.(loadUrl|settings|webViewClient|setWebViewClient|loadDataWithBaseURL)\b'),
       ('CardView', r'\.(setCardBackgroundColor|cardElevation|setCardElevation|setRadius|radius)\b'),
       ('SwitchCompat', r'\.(isChecked|setChecked|setOnCheckedChangeListener)\b'),
       ('ProgressBar', r'\.(progress|setProgress|max|setMax|isIndeterminate)\b'),
       ('NestedScrollView', r'\.(fullScroll|smoothScrollTo|setOnScrollChangeListener)\b'),
       ('EditText', r'\.(addTextChangedListener|setSelection|inputType|setInputType|setError|imeOptions|doAfterTextChanged|setOnEditorActionListener)\b'),
       ('ImageView', r'(?m)^\s*[!?]*\.drawable\b'),
       ('ImageView', r'\.(setImageResource|setImageDrawable|setImageBitmap|setImageURI|setColorFilter|imageTintList|setImageTintList|scaleType)\b'),
       ('TextView', r'\.(setText|text|getText|setTextColor|textSize|setTextSize|setTypeface|typeface|setHint|hint|paintFlags|setPaintFlags|maxLines|setMaxLines|movementMethod|setMovementMethod|setTextAppearance|setCompoundDrawablesWithIntrinsicBounds|setLines|lineCount|setLinkTextColor|setAllCaps|isAllCaps)\b'),
       ('LinearLayout', r'\.(addView|removeAllViews|childCount|getChildAt|removeView|children|getChildCount|orientation)\b')]


def snake(name):
    return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name).lower()


def layout_of(binding):
    return snake(binding[:-len('Binding')])


wanted = set()
for t in files.values():
    wanted |= set(re.findall(r'import ag\.app\.android\.aeroguest\.databinding\.(\w+Binding)\b', t))
    wanted |= set(re.findall(r'ag\.app\.android\.aeroguest\.databinding\.(\w+Binding)\b', t))
have = {f[:-5] for f in os.listdir(bind_dir) if f.endswith('.java')}
missing = sorted(wanted - have)


VIEW_BASES = {'View', 'ViewGroup', 'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'TextView', 'EditText', 'ImageView',
              'CardView', 'RecyclerView', 'ViewPager', 'AppCompatEditText', 'AppCompatTextView', 'AppCompatImageView', 'ScrollView',
              'NestedScrollView', 'CoordinatorLayout', 'DrawerLayout', 'MaterialCardView', 'Button', 'SeekBar', 'SwitchCompat', 'CheckBox'}


def is_view(cls, depth=0):
    sup = supers.get(cls)
    if sup is None or depth > 8: return False
    return sup in VIEW_BASES or is_view(sup, depth + 1)


ANDROID_JAR = os.path.expanduser('~/.m2/repository/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar')
ANDROID_MEMBERS = set()
if os.path.exists(ANDROID_JAR):
    import subprocess
    out = subprocess.run(['javap', '-public', '-cp', ANDROID_JAR, 'android.view.View', 'android.view.ViewGroup', 'android.widget.TextView',
                          'android.widget.EditText', 'android.widget.ImageView', 'android.widget.LinearLayout', 'android.widget.CompoundButton'],
                         capture_output=True, text=True).stdout
    for m in re.findall(r' (\w+)\(', out):
        ANDROID_MEMBERS.add(m)
        if m[:3] in ('get', 'set') and len(m) > 3: ANDROID_MEMBERS.add(m[3].lower() + m[4:])


def infer(field, uses):
    """A view class for a field, from the text that follows each use of it."""
    for cls, used in members.items():
        pass
    # a framework picker's own calls come before the tree's look-alike steppers
    if re.search(r'^\s*[!?]*\.\s*(setDisplayedValues|getDisplayedValues|displayedValues|setOnValueChangedListener)\b', '\n'.join(uses), re.M):
        return 'NumberPicker'
    if re.search(r'^\s*[!?]*\.\s*(addOnPageChangeListener|setOffscreenPageLimit)\b', '\n'.join(uses), re.M):
        return 'ViewPager'
    if re.search(r'^\s*[!?]*\.\s*setViewPager\b', '\n'.join(uses), re.M):
        return 'BubblePageIndicator'
    if re.search(r'^\s*[!?]*\.\s*(addCameraListener|takePictureSnapshot|isOpened)\b', '\n'.join(uses), re.M):
        return 'CameraView'
    if re.search(r'^\s*[!?]*\.\s*(getTransparentSignatureBitmap|getSignatureBitmap|setOnSignedListener)\b', '\n'.join(uses), re.M):
        return 'SignaturePad'
    called = set()
    for u in uses:
        called |= set(re.findall(r'^\s*[!?]*\.\s*(\w+)', u))
    # a custom view of the tree whose own members cover what is called on the field
    best = None
    own = [n for n in called if n not in ANDROID_MEMBERS]
    if own:
        scores = {c: sum(1 for n in own if n in ms) for c, ms in members.items() if is_view(c)}
        top = max(scores.values(), default=0)
        owners = [c for c, v in scores.items() if v == top and v > 0]
        if len(owners) > 1 and 'binding' in own:
            # components that expose their own binding: keep those whose binding has what is used after it
            after = set(re.findall(r'^\s*[!?]*\.\s*(?:binding|getBinding\(\))[!?]*\.(\w+)', '\n'.join(uses), re.M))
            def has_all(c):
                bm = re.search(r'(?:var|val)\s+binding\s*:\s*(\w+Binding)|(\w+Binding)\s+binding\s*[;=]', files.get(paths.get(c, ''), ''))
                bt = bm and files.get(os.path.join(bind_dir, (bm.group(1) or bm.group(2)) + '.java'), '')
                return bool(bt) and all(re.search(r'\b' + x + r'\s*[;=]', bt) for x in after)
            owners = [c for c in owners if has_all(c)] or owners
        if len(owners) > 1:
            word = re.findall(r'[A-Z][a-z]+|^[a-z]+', field)[-1].lower()
            owners = [c for c in owners if word in c.lower() or (word in ('btn', 'button') and 'button' in c.lower())] or owners
            # the app's own plain control of that kind (AgButton for a button) before its variants
            owners = [c for c in owners if c.lower() == 'ag' + word] or owners
        if len(owners) == 1:
            best = owners[0]
    if best:
        return best
    joined = '\n'.join(uses)
    if field.lower().endswith('checkbox'): return 'CheckBox'
    for cls, pat in USE:
        if re.search(pat, joined):
            return cls
    low = field.lower()
    if low.endswith(('text', 'title', 'label', 'header', 'description', 'name')): return 'TextView'
    if low.endswith(('image', 'icon', 'logo', 'img')): return 'ImageView'
    if low.endswith(('list', 'recycler', 'recyclerview')): return 'RecyclerView'
    if low.endswith(('layout', 'container', 'section', 'frame')): return 'LinearLayout'
    return 'View'


hints = {}
call_order = {}


def collect(binding):
    hints.clear()
    """(constructors, fields{name: [types]}, ids{name: id}, root type, includes{name: binding})"""
    ctors, fields, ids, includes, roots = [], {}, {}, {}, []
    for path, t in files.items():
        if binding not in t:
            continue
        for m in re.finditer(r'new\s+' + binding + r'\s*\(([^;]*?)\)\s*;', t):
            args = [a.strip() for a in re.split(r',(?![^(]*\))', m.group(1)) if a.strip()]
            sig = []
            for i, a in enumerate(args):
                cast = re.match(r'\((\w+)\)\s*(\w+)$', a)
                name = cast.group(2) if cast else re.sub(r'\W', '', a)
                typ = cast.group(1) if cast else None
                dm = re.search(r'\b(\w+)\s+' + re.escape(name) + r'\s*=\s*(?:\((\w+)\)\s*)?(?:(?:ViewBindings\.findChildViewById|\w+)\(\s*\w+\s*,\s*R\.id\.(\w+)\)|(\w+Binding)\.bind\(\s*(?:ViewBindings\.findChildViewById\(\s*\w+\s*,\s*R\.id\.(\w+)\)|\w+)\))', t)
                if dm:
                    typ = typ or dm.group(1)
                    if dm.group(4): includes[name] = dm.group(4); typ = dm.group(4)
                    if dm.group(3) or dm.group(5):
                        # a view found by id is named after its id, as view binding names it
                        by_id = re.sub(r'_(\w)', lambda x: x.group(1).upper(), dm.group(3) or dm.group(5))
                        name = by_id if by_id != 'rootView' else name
                        ids[name] = dm.group(3) or dm.group(5)
                if typ is None:
                    dm = re.search(r'\b([A-Z]\w*)\s+' + re.escape(name) + r'\s*[=;,)]', t)
                    typ = dm.group(1) if dm else 'View'
                while name in [n for n, _ in sig]:
                    name += str(i)   # the same view handed in twice
                sig.append((name, typ))
            if sig:
                # the first argument is the root unless the code found it inside the root
                first = sig[0][0]
                if first in ids or first in includes:
                    sig = [('__noroot__', 'View')] + sig
                roots.append(sig[0][1])
                ctors.append(sig)
        if path.endswith('.kt'):
            for m in re.finditer(r'(?<![\w.])' + binding + r'\s*\(((?:[^()]|\([^()]*\))*)\)', t):
                args = [a.strip() for a in re.split(r',(?![^(]*\))', m.group(1)) if a.strip()]
                sig, root = [], None
                for a in args:
                    cm = re.match(r'\(?\s*(\w+)\s+as\s+(\w+)\??\s*\)?$', a)
                    if cm and root is None:
                        root = (cm.group(1), cm.group(2)); sig.append(('__rootparam__', cm.group(2))); continue
                    name = re.sub(r'\W', '', a)
                    dm = re.search(r'\b' + re.escape(name) + r'\s*=\s*(?:ViewBindings\.findChildViewById<(\w+)>\(\s*\w+\s*,|(?:\w+\.)?\w+<(\w+)>\()\s*R\.id\.(\w+)\)', t)
                    bm = re.search(r'\b' + re.escape(name) + r'\s*=\s*(\w+Binding)\.bind\(', t)
                    if dm: sig.append((name, dm.group(1) or dm.group(2))); ids[name] = dm.group(3)
                    elif bm: sig.append((name, bm.group(1))); includes[name] = bm.group(1)
                    else:
                        tm = re.search(r'\b' + re.escape(name) + r'\s*:\s*(\w+)', t)
                        sig.append((name, tm.group(1) if tm else 'View'))
                if not sig: continue
                if root is None:
                    ctors.append([('__noroot__', 'View')] + sig); roots.append('View'); continue
                ordered = [('__rootparam__', root[1])] + [x for x in sig if x[0] != '__rootparam__']
                call_order[(binding, tuple(n for n, _ in ordered))] = [n for n, _ in sig]
                roots.append(root[1]); ctors.append(ordered)
        names = set(re.findall(r'\b(\w+)\s*:\s*' + binding + r'\b', t)) | set(re.findall(r'\b' + binding + r'\s+(\w+)\s*[;=,)]', t))
        names |= set(re.findall(r'(?:val|var)\s+(\w+)\s*=\s*' + binding + r'\.', t))
        for n in names:
            for rm in re.finditer(r':\s*(\w+)\??\s*=\s*' + re.escape(n) + r'[!?]*\.(?:root|getRoot\(\))', t):
                roots.insert(0, rm.group(1))
            for m in re.finditer(r'\b' + re.escape(n) + r'[!?]*\.(\w+)\b((?:\s*[!?]*\.\w+[^\n;]{0,60})|[^\n;]{0,60})', t):
                qm = re.search(r'\b(\w+)[!?]*\.\s*$', t[max(0, m.start() - 40):m.start()])
                if qm and qm.group(1) != 'this':
                    # another object's own binding (a component typed, cast or checked as a class of the tree)
                    cm = re.search(r'\b' + qm.group(1) + r'\s*(?::|\bas\b|\bis\b|=)\s*(\w+)', t)
                    bt = cm and re.search(r'\b(?:var|val)\s+binding\s*:\s*(\w+Binding)|(\w+Binding)\s+binding\s*[;=]', files.get(paths.get(cm.group(1), ''), ''))
                    if bt and (bt.group(1) or bt.group(2)) != binding:
                        continue
                f = m.group(1)
                if f in ('getRoot', 'root', 'rootView') and re.search(r'\.\s*(clone|applyTo)\(\s*$', t[max(0, m.start() - 30):m.start()]):
                    roots.insert(0, 'ConstraintLayout')
                if f in ('getRoot', 'root', 'rootView', 'inflate', 'bind', 'let', 'apply', 'also', 'run', 'javaClass', 'getClass', 'toString'):
                    continue
                fields.setdefault(f, []).append(m.group(2))
                fm = re.search(r'\b(\w+)\(\s*$', t[max(0, m.start() - 40):m.start()])
                if fm:
                    dm = re.search(r'fun\s+' + fm.group(1) + r'\s*\(\s*\w+\s*:\s*(\w+)|\b' + fm.group(1) + r'\s*\(\s*(?:final\s+)?([A-Z]\w+)\s+\w+\s*[,)]', t)
                    if dm and (dm.group(1) or dm.group(2)) in ANDROID: hints.setdefault(f, []).append(dm.group(1) or dm.group(2))
                if re.search(r'\.\s*(clone|applyTo)\(\s*$', t[max(0, m.start() - 30):m.start()]):
                    hints.setdefault(f, []).append('ConstraintLayout')
                if re.search(r'\breturn\s*$', t[max(0, m.start() - 20):m.start()]) and re.match(r'\s*;', t[m.end(1):]):
                    # returned as it is from a method that declares a view type
                    rm = list(re.finditer(r'\b([A-Z]\w*)\s+\w+\s*\([^()]*\)\s*\{', t[:m.start()]))
                    if rm and rm[-1].group(1) != 'View' and (rm[-1].group(1) in ANDROID or rm[-1].group(1) in classes):
                        hints.setdefault(f, []).append(rm[-1].group(1))
                cm2 = re.search(r'\(\s*([A-Z]\w*)\s*\)\s*\(?\s*$', t[max(0, m.start() - 40):m.start()])
                if cm2 and (cm2.group(1) in ANDROID or cm2.group(1) in classes) and cm2.group(1) != 'View':
                    hints.setdefault(f, []).append(cm2.group(1))
                am = re.search(r'\b(\w+)(?:\s*:\s*([A-Z]\w*)\??)?\s*=\s*$', t[max(0, m.start() - 60):m.start()])
                if am and re.match(r'[!?]*\s*[;\n]', t[m.end(1):]):
                    # assigned as it is to a field or variable of a declared view type
                    dm = re.search(r'\b([A-Z]\w*)\s+' + am.group(1) + r'\s*[;=]|\b' + am.group(1) + r'\s*:\s*([A-Z]\w*)', t)
                    dt = am.group(2) or (dm and (dm.group(1) or dm.group(2)))
                    if dt and dt != 'View' and (dt in ANDROID or dt in classes): hints.setdefault(f, []).append(dt)
                if am and re.match(r'[!?]*\.binding\b', m.group(2)):
                    vm = re.search(r'\b' + am.group(1) + r'\s*:\s*(\w+Binding)\b', t)
                    owner = vm and [c for c in members if re.search(r'(?:var|val)\s+binding\s*:\s*' + vm.group(1) + r'\b|' + vm.group(1) + r'\s+binding\s*[;=]', files.get(paths.get(c, ''), ''))]
                    if owner and len(owner) == 1: hints.setdefault(f, []).append(owner[0])
                lm = re.search(r'\b(\w+)\s*\.\s*add\(\s*$', t[max(0, m.start() - 60):m.start()])
                if lm:
                    dm = re.search(r'\b' + lm.group(1) + r'\s*(?::\s*|=\s*)(?:Array|Mutable)?List<(\w+)>|(?:Array)?List<(\w+)>\s+' + lm.group(1) + r'\b', t)
                    if dm: hints.setdefault(f, []).append(dm.group(1) or dm.group(2))
    # another class's uses of an owner's binding: `sheet!!.binding.field`, where sheet is typed as the owner
    owners = [c for c in members if re.search(r'(?:var|val)\s+binding\s*:\s*' + binding + r'\b', files.get(paths.get(c, ''), ''))]
    for path, t in files.items():
        for o in owners:
            for v in set(re.findall(r'\b(\w+)\s*:\s*' + o + r'\b', t)) - {'binding'}:
                for m in re.finditer(r'\b' + v + r'[!?]*\.binding[!?]*\.(\w+)\b(\s*[^\n;]{0,60})', t):
                    fields.setdefault(m.group(1), []).append(m.group(2))
    return ctors, fields, ids, includes, roots


def java_type(cls):
    if cls in ANDROID: return ANDROID[cls]
    if cls.endswith('Binding'): return 'ag.app.android.aeroguest.databinding.' + cls
    return classes.get(cls, 'android.view.View')


def xml_tag(cls):
    full = java_type(cls)
    return cls if full.startswith(('android.widget.', 'android.view.', 'android.webkit.')) else full


written = 0
synthetic = {}   # an included layout's binding that only its parent's code shows: member -> uses
worklist = list(missing)
while worklist:
    b = worklist.pop(0)
    ctors, uses, ids, includes, roots = collect(b)
    for m, u in synthetic.get(b, {}).items():
        uses.setdefault(m, []).extend(u)
    root_type = roots[0] if roots and roots[0] in ANDROID or (roots and roots[0] in classes) else 'LinearLayout'
    if root_type in ('View',): root_type = 'LinearLayout'
    fields = {}
    order = []
    for sig in ctors:
        for name, typ in sig[1:]:
            if name not in fields: order.append(name)
            if fields.get(name, typ) != typ: typ = 'View'
            fields[name] = typ
    for f, u in uses.items():
        # a capitalised name is a view whose id is written that way, when something is called on it
        if f not in fields and (re.match(r'^[a-z]\w*$', f) or re.match(r'^[A-Z][a-z]\w*$', f) and any(re.match(r'\s*\.\s*\w+\s*\(', x) for x in u)):
            hint = [h for h in hints.get(f, []) if h != 'View']
            fields[f] = hint[0] if hint and (hint[0] in classes or hint[0] in ANDROID) else infer(f, u)
            order.append(f)
            props = {}
            for text in u:
                pm = re.match(r'^\s*[!?]*\.\s*(\w+)\b(?!\s*\()(.*)$', text)
                if pm and pm.group(1) not in ANDROID_MEMBERS and pm.group(1) not in ('let', 'apply', 'also', 'run'):
                    props.setdefault(pm.group(1), []).append(pm.group(2))
            direct = any(re.match(r'^\s*[!?]*\.\s*(\w+)', text) and re.match(r'^\s*[!?]*\.\s*(\w+)', text).group(1) in ANDROID_MEMBERS for text in u)
            if fields[f] in ('View', 'LinearLayout') and props and not direct:
                inc = f[:1].upper() + f[1:] + 'Binding'
                if inc not in have and inc not in missing and inc not in synthetic:
                    worklist.append(inc)
                for m2, u2 in props.items():
                    synthetic.setdefault(inc, {}).setdefault(m2, []).extend(u2)
                fields[f] = inc
                includes[f] = inc
    for f in list(fields):
        if f in includes: fields[f] = includes[f]
        if fields[f].endswith('Binding') and f not in includes: includes[f] = fields[f]
        ids.setdefault(f, f if f[:1].isupper() else snake(f))
    layout = layout_of(b)
    imports = {'android.view.LayoutInflater', 'android.view.View', 'android.view.ViewGroup', 'androidx.annotation.NonNull',
               'androidx.viewbinding.ViewBinding', 'androidx.viewbinding.ViewBindings', 'ag.app.android.R', java_type(root_type)}
    for f in order:
        jt = java_type(fields[f])
        if not jt.startswith('ag.app.android.aeroguest.databinding.'): imports.add(jt)
    lines = ['package ag.app.android.aeroguest.databinding;', '']
    groups = [[i for i in sorted(imports) if i.startswith('ag.')], [i for i in sorted(imports) if i.startswith('android.')],
              [i for i in sorted(imports) if i.startswith('androidx.')], [i for i in sorted(imports) if not i.startswith(('ag.', 'android.', 'androidx.'))]]
    for g in groups:
        if g: lines += ['import %s;' % i for i in g] + ['']
    # a binding built from its views alone knows its root only as their parent, whatever kind the layout gives it
    field_root = 'ViewGroup' if ctors and any(sig[0][0] == '__noroot__' for sig in ctors) else root_type
    lines += ['/**', f' * Binds layout/{layout}.xml.', ' */', f'public final class {b} implements ViewBinding {{',
              f'  @NonNull', f'  public final {field_root} rootView;', '']
    for f in order:
        lines += [f'  @NonNull', f'  public final {fields[f]} {f};', '']
    sigs = ctors if ctors else [[('rootView', root_type)] + [(f, fields[f]) for f in order]]
    seen_sigs = set()
    for sig in sigs:
        key = tuple(t for _, t in sig)
        if key in seen_sigs: continue
        seen_sigs.add(key)
        noroot = sig[0][0] == '__noroot__'
        params = ([] if noroot else [f'@NonNull {root_type} rootView']) + [f'@NonNull {fields[n]} {n}' for n, _ in sig[1:]]
        order_k = call_order.get((b, tuple(n for n, _ in sig)))
        if order_k:
            params = [f'@NonNull {root_type} rootView' if n == '__rootparam__' else f'@NonNull {fields[n]} {n}' for n in order_k]
        lines.append(f'  public {b}({", ".join(params)}) {{')
        lines.append(f'    this.rootView = ({field_root}) {sig[1][0]}.getParent();' if noroot else '    this.rootView = rootView;')
        for n, _ in sig[1:]: lines.append(f'    this.{n} = {n};')
        rest = [f for f in order if f not in [n for n, _ in sig[1:]]]
        for f in rest: lines.append(f'    this.{f} = null;')
        lines += ['  }', '']
    lines += ['  @Override', '  @NonNull', f'  public {field_root} getRoot() {{', '    return rootView;', '  }', '',
              '  @NonNull', f'  public static {b} inflate(@NonNull LayoutInflater inflater) {{', '    return inflate(inflater, null, false);', '  }', '',
              '  @NonNull', f'  public static {b} inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {{',
              f'    View root = inflater.inflate(R.layout.{layout}, parent, false);', '    if (attachToParent) {', '      parent.addView(root);', '    }',
              '    return bind(root);', '  }', '', '  @NonNull', f'  public static {b} bind(@NonNull View rootView) {{', '    int id;']
    args = []
    first_sig = [n for n, _ in sigs[0][1:]]
    for f in first_sig:
        typ = fields[f]
        lines.append(f'    id = R.id.{ids[f]};')
        if f in includes:
            lines.append(f'    View {f}View = ViewBindings.findChildViewById(rootView, id);')
            lines.append(f'    if ({f}View == null) {{')
            lines.append('      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));')
            lines.append('    }')
            lines.append(f'    {typ} {f} = {typ}.bind({f}View);')
        else:
            lines.append(f'    {typ} {f} = ViewBindings.findChildViewById(rootView, id);')
            lines.append(f'    if ({f} == null) {{')
            lines.append('      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));')
            lines.append('    }')
        args.append(f)
    order0 = call_order.get((b, tuple(n for n, _ in sigs[0])))
    if order0:
        lines.append(f'    return new {b}({", ".join("(" + root_type + ") rootView" if n == "__rootparam__" else n for n in order0)});')
    elif sigs[0][0][0] == '__noroot__':
        lines.append(f'    return new {b}({", ".join(args)});')
    else:
        lines.append(f'    return new {b}(({root_type}) rootView{"".join(", " + a for a in args)});')
    lines += ['  }', '}', '']
    open(os.path.join(bind_dir, b + '.java'), 'w').write('\n'.join(lines))
    # the layout, with the views the binding looks up
    lp = os.path.join(layout_dir, layout + '.xml')
    if not os.path.exists(lp):
        os.makedirs(layout_dir, exist_ok=True)
        x = ['<?xml version="1.0" encoding="utf-8"?>', f'<{xml_tag(root_type)} xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="wrap_content"']
        if root_type == 'LinearLayout': x.append('    android:orientation="vertical"')
        x[-1] += '>'
        for f in first_sig:
            if f in includes:
                x += ['', f'    <include', f'        android:id="@+id/{ids[f]}"', f'        layout="@layout/{layout_of(includes[f])}"',
                      '        android:layout_width="match_parent"', '        android:layout_height="wrap_content" />']
            else:
                x += ['', f'    <{xml_tag(fields[f])}', f'        android:id="@+id/{ids[f]}"', '        android:layout_width="match_parent"',
                      '        android:layout_height="wrap_content" />']
        x += [f'</{xml_tag(root_type)}>', '']
        open(lp, 'w').write('\n'.join(x))
    written += 1
print(written, 'bindings written;', len(have), 'were there')

# layouts of the bindings that were there: from their inflate methods (layout, views by id, root cast)
made = 0
for b in sorted(have):
    t = open(os.path.join(bind_dir, b + '.java')).read()
    found = [(m.group(1), m.group(2)) for m in re.finditer(r'inflater\.inflate\(R\.layout\.(\w+)(.*?)(?=\n  (?:public|private|static)|\Z)', t, re.S)]
    if not found:
        bm = re.search(r'static \w+ bind\((.*?)(?=\n  (?:public|private|static)|\Z)', t, re.S)
        if bm: found = [(layout_of(b), bm.group(1))]
    for layout, body in found:
        lp = os.path.join(layout_dir, layout + '.xml')
        if os.path.exists(lp):
            continue
        views = []
        for v in re.finditer(r'(?:\((\w+)\)\s*)?ViewBindings\s*\.findChildViewById\(\s*\w+\s*,\s*R\.id\.(\w+)\)', body):
            typ = v.group(1)
            if not typ:
                d = re.search(r'(\w+)\s+\w+\s*=\s*ViewBindings\s*\.findChildViewById\(\s*\w+\s*,\s*R\.id\.' + v.group(2) + r'\)', body)
                typ = d.group(1) if d else 'View'
            if v.group(2) not in [i for _, i in views]: views.append((typ, v.group(2)))
        inc = dict(re.findall(r'(\w+Binding)\.bind\(\s*ViewBindings\s*\.findChildViewById\(\s*\w+\s*,\s*R\.id\.(\w+)\)', body))
        inc = {i: bb for bb, i in inc.items()}
        rc = re.search(r'new\s+' + b + r'\s*\(\s*\((\w+)\)\s*\w+', body)
        rtype = rc.group(1) if rc else 'LinearLayout'
        x = ['<?xml version="1.0" encoding="utf-8"?>', f'<{xml_tag(rtype)} xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="wrap_content"' + (
                 '\n    android:orientation="vertical">' if rtype == 'LinearLayout' else '>')]
        for typ, i in views:
            if i in inc:
                x += ['', '    <include', f'        android:id="@+id/{i}"', f'        layout="@layout/{layout_of(inc[i])}"',
                      '        android:layout_width="match_parent"', '        android:layout_height="wrap_content" />']
            else:
                x += ['', f'    <{xml_tag(typ)}', f'        android:id="@+id/{i}"', '        android:layout_width="match_parent"',
                      '        android:layout_height="wrap_content" />']
        x += [f'</{xml_tag(rtype)}>', '']
        open(lp, 'w').write('\n'.join(x))
        made += 1
print(made, 'layouts of the bindings that were there')

# layouts that callers inflate themselves: the views they look up right after inflating
made = 0
for path, t in files.items():
    for m in re.finditer(r'R\.layout\.(\w+)', t):
        layout = m.group(1)
        lp = os.path.join(layout_dir, layout + '.xml')
        if os.path.exists(lp):
            continue
        body = t[m.end(): m.end() + 6000]
        views = []
        for v in re.finditer(r'(?:\((\w+)\)\s*)?(?:ViewBindings\s*\.findChildViewById\(\s*\w+\s*,\s*|findViewById(?:<(\w+)>)?\()R\.id\.(\w+)\)', body):
            typ = v.group(1) or v.group(2) or 'View'
            if v.group(3) not in [i for _, i in views]: views.append((typ, v.group(3)))
        x = ['<?xml version="1.0" encoding="utf-8"?>', '<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"',
             '    android:layout_width="match_parent"', '    android:layout_height="wrap_content"', '    android:orientation="vertical">']
        for typ, i in views:
            x += ['', f'    <{xml_tag(typ)}', f'        android:id="@+id/{i}"', '        android:layout_width="match_parent"',
                  '        android:layout_height="wrap_content" />']
        x += ['</LinearLayout>', '']
        open(lp, 'w').write('\n'.join(x))
        made += 1
print(made, 'layouts that callers inflate')
