/*
 * Shows one tutorial image per page. onCreateView inflates the page layout, reads the integer
 * "PageValue" from the fragment arguments, and sets one of five drawables on the single image
 * view. Pages 0 to 4 map to tutorial images 1 to 5 in order, and any other value falls back to the
 * first image.
 */
package app.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gobmx.SyroDor.R;

import android.support.v4.app.Fragment;

public class TutorialPageFragment extends Fragment {
    public TutorialPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup)inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        // The arguments must be set before the view is created, because the bundle is read without
        // a null check. A bundle without the key gives 0, which shows the first image.
        Bundle args = this.mArguments;
        int page = args.getInt("PageValue");
        switch(page) {
            case 0:
                ImageView firstImage = (ImageView)root.findViewById(R.id.imgTutorial);
                firstImage.setImageResource(R.drawable.imagen_tutorial1);
                break;
            case 1:
                ImageView secondImage = (ImageView)root.findViewById(R.id.imgTutorial);
                secondImage.setImageResource(R.drawable.imagen_tutorial2);
                break;
            case 2:
                ImageView thirdImage = (ImageView)root.findViewById(R.id.imgTutorial);
                thirdImage.setImageResource(R.drawable.imagen_tutorial3);
                break;
            case 3:
                ImageView fourthImage = (ImageView)root.findViewById(R.id.imgTutorial);
                fourthImage.setImageResource(R.drawable.imagen_tutorial4);
                break;
            case 4:
                ImageView fifthImage = (ImageView)root.findViewById(R.id.imgTutorial);
                fifthImage.setImageResource(R.drawable.imagen_tutorial5);
                break;
            // A page outside 0 to 4, such as 5 or -1, reuses the first image, so the view is never
            // left without an image.
            default:
                ImageView defaultImage = (ImageView)root.findViewById(R.id.imgTutorial);
                defaultImage.setImageResource(R.drawable.imagen_tutorial1);
        }

        return root;
    }
}
