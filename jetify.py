#!/usr/bin/env python3
"""What Jetifier does for the app's build, for the libraries still written against the support
library (ARouter 1.5.2): rewrites their class files' references to the AndroidX classes.
Usage: jetify.py <class files or directories>"""
import os, struct, sys

MAP = [(b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
       (b'android/support/v4/app/ActivityOptionsCompat', b'androidx/core/app/ActivityOptionsCompat'),
       (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat'),
       (b'android/support/annotation/', b'androidx/annotation/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(path):
    data = open(path, 'rb').read()
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n, changed = [data[:10]], 10, 1, False
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            for old, new in MAP:
                text = text.replace(old, new)
            changed |= text != data[i + 3:i + 3 + length]
            out.append(bytes([1]) + struct.pack('>H', len(text)) + text)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + SIZES[tag]])
            i += 1 + SIZES[tag]
            n += 1 if tag in (5, 6) else 0
        n += 1
    if changed:
        open(path, 'wb').write(b''.join(out) + data[i:])


for arg in sys.argv[1:]:
    for root, _, files in os.walk(arg) if os.path.isdir(arg) else [('', [], [arg])]:
        for name in files:
            if name.endswith('.class'):
                jetify(os.path.join(root, name))
